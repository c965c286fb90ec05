package tuner;

import androidx.recyclerview.widget.RecyclerView;

import app.challenge.banner.ChallengeAdapter;
import app.challenge.banner.ChallengeSelectionListener;

import com.garlavio.data.Challenge;
import com.garlavio.post.pages.EditPostActivity;

/**
 * The post editor's challenge picker: a tap selects the challenge for the post, or clears it when
 * it was the selected one. While editing a post (flag set) its challenge stays as it is.
 */
public final class TunerEngine implements ChallengeSelectionListener {
    public boolean flag;
    public EditPostActivity owner;

    @Override
    public void onChallengeSelected(Challenge challenge) {
        if (this.flag || this.owner == null) {
            return;
        }
        String id = challenge.getChallengeId();
        this.owner.challengeId = id != null && id.equals(this.owner.challengeId) ? null : id;
        RecyclerView.Adapter adapter = ((RecyclerView) this.owner.viewBinding.challengeList).getAdapter();
        if (adapter instanceof ChallengeAdapter) {
            ((ChallengeAdapter) adapter).selectChallenge(this.owner.challengeId);
        }
    }
}
