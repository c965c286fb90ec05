package app.callback;

import androidx.activity.result.ActivityResultCallback;

/**
 * The result callback of the screens that open the unlock screen for a result (kind 18: the
 * course tab and the lessons lists; kind 25: the course page). They reload on the
 * invitation_code_verified event the unlock screen posts, so the result itself asks for nothing.
 * Kind 1: the vote comments screen, which opens the vote editor and reloads on the
 * vote_add_or_changed event it posts.
 */
public final class ViewCallback implements ActivityResultCallback {
    public final int kind;

    public ViewCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
