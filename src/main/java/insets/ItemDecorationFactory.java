package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.garlavio.post.pages.PostActivity;

/**
 * Window-insets listener of an edge-to-edge screen (kind 3: the post page): the content keeps
 * clear of the system bars, and of the keyboard so the comment box stays above it.
 */
public final class ItemDecorationFactory implements OnApplyWindowInsetsListener {
    public final int kind;
    public final PostActivity activity;

    public ItemDecorationFactory(int kind, PostActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
