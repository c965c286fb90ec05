package textwatch;

import android.text.Editable;
import android.text.TextWatcher;

import com.garlavio.post.pages.EditPostActivity;

/**
 * The post editor's text watcher (kind 1): after each edit of the post's text the publish button
 * is refreshed, since it depends on the text.
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final int kind;
    public final EditPostActivity activity;

    public TextWatcherAdapter(int kind, EditPostActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.activity.updatePublishButtonAlpha();
    }
}
