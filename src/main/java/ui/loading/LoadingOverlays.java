/*
 * Builds a full-screen loading overlay and later detaches it. The overlay is a colored
 * RelativeLayout with a looping Lottie animation in its center. Removal handles two kinds of
 * parent. From the activity content view the overlay is simply removed. From a LoadingLayout it is
 * removed and the layout is hidden too. For any non-null view, the caller's key is then dropped
 * from the shared concurrent map overlayIds. overlayTags is declared alongside that map but is not
 * used here.
 */
package ui.loading;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.garlavio.base.loading.LoadingLayout;

import java.util.concurrent.ConcurrentHashMap;

import app.util.DensityUtils;

public abstract class LoadingOverlays {

    /**
     * Keyed by caller objects. Entries are removed in removeLoadingLayout; nothing here adds them.
     */
    public static final ConcurrentHashMap<Object, Integer> overlayIds = new ConcurrentHashMap();
    public static final ConcurrentHashMap overlayTags = new ConcurrentHashMap();

    /**
     * Builds a full-screen overlay with the given id and a 120dp Lottie animation that loops
     * forever, centered.
     */
    public static RelativeLayout createLoadingLayout(Context context, int backgroundColorRes, int layoutId) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(layoutId);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A null context cannot resolve the color resource, so the background falls back to opaque
        // white.
        relativeLayout.setBackgroundColor(context != null ? context.getColor(backgroundColorRes) : Color.parseColor("#FFFFFFFF"));
        LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
        lottieAnimationView.setAnimation("loading.json");
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        lottieAnimationView.playAnimation();
        // The 120dp square is converted to pixels first, so the animation keeps the same physical
        // size on any screen density.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(120), DensityUtils.dpToPx(120));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        lottieAnimationView.setLayoutParams(layoutParams);
        relativeLayout.addView(lottieAnimationView);
        return relativeLayout;
    }

    /**
     * A null view is ignored and its key is kept. A view with any other parent stays attached, but
     * its key is still removed.
     */
    public static void removeLoadingLayout(View view, Object key) {
        if (view != null) {
            ViewParent parent = view.getParent();
            ViewGroup viewGroup = null;
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup) parent;
            }
            // An overlay attached straight to the content view is just detached; one inside a
            // LoadingLayout also hides that layout.
            if (viewGroup != null && viewGroup.getId() == android.R.id.content) {
                viewGroup.removeView(view);
            } else {
                // Hiding the LoadingLayout after removing the overlay keeps the empty container
                // from covering the screen.
                LoadingLayout loadingLayout = parent instanceof LoadingLayout ? (LoadingLayout) parent : null;
                if (loadingLayout != null) {
                    loadingLayout.removeView(view);
                    loadingLayout.setVisibility(View.GONE);
                }
            }
            // This runs after either removal path, so the key goes even when the parent matched
            // neither case.
            overlayIds.remove(key);
        }
    }
}
