/*
 * Callback that receives a selected Challenge.
 */
package app.challenge.banner;

import com.garlavio.data.Challenge;

public interface ChallengeSelectionListener {
  void onChallengeSelected(Challenge challenge);
}
