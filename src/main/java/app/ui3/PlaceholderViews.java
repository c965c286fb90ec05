/*
 * Builds and removes full-screen retry placeholders. createRetryLayout wraps an inflated
 * error-state view in a match-parent RelativeLayout with the given id and background, and wires
 * its retry button to the supplied callback. removeLayout detaches such a view from the window's
 * content frame or from a NetWorkErrorLayout, and drops the key's entry from the shared map.
 */
package app.ui3;

import app.binding.ErrorStateBinding;
import app.home.ActionClickListener;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavio.base.networkerror.NetWorkErrorLayout;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public abstract class PlaceholderViews {

    /**
     * A thread-safe static map; removeLayout removes entries by the caller's key.
     */
    public static final ConcurrentHashMap cachedIds = new ConcurrentHashMap<>();

    public static RelativeLayout createRetryLayout(Context context, int bgColorRes, Function0 listener, int layoutId) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setId(layoutId);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With a null context, the background falls back to opaque white instead of resolving the
        // color resource.
        layout.setBackgroundColor(context != null ? context.getColor(bgColorRes) : Color.parseColor("#FFFFFFFF"));

        ErrorStateBinding binding = ErrorStateBinding.bind(LayoutInflater.from(context).inflate(2131493309, null, false));

        TextView retryBtn = (TextView) binding.retryButton;
        retryBtn.setOnClickListener(new ActionClickListener(1, listener));

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout content = (FrameLayout) binding.root;
        content.setLayoutParams(params);

        layout.addView(content);
        return layout;
    }

    public static void removeLayout(View view, Object key) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        // Only a direct child of the window's content frame or of a NetWorkErrorLayout is
        // detached. Any other parent leaves the view in place, though the map entry is still
        // removed.
        if (parent instanceof ViewGroup && ((ViewGroup) parent).getId() == android.R.id.content) {
            ViewGroup group = (ViewGroup) parent;
            group.removeView(view);
        } else if (parent instanceof NetWorkErrorLayout) {
            NetWorkErrorLayout layout = (NetWorkErrorLayout) parent;
            layout.removeView(view);
            // The NetWorkErrorLayout itself is set to GONE, so it takes no space after losing its
            // child.
            layout.setVisibility(View.GONE);
        }
        Integer removed = (Integer) cachedIds.remove(key);
    }
}
