package callbacks;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The product detail screen's window callbacks, by kind. Kind 28 receives the vote editor's
 * result: the screen refreshes from the vote_add_or_changed event instead, so the result itself is
 * not read. Kind 29 lets the window's insets pass through unchanged.
 */
public final class ActivityCallbacks implements ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {
    public final int kind;

    public ActivityCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
