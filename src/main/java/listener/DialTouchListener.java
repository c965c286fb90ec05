package listener;

import android.view.MotionEvent;
import android.view.View;

import com.garlavio.metronome.pages.MetronomeActivity;

import app.util.DensityUtils;

/**
 * Touches on the metronome's indicator (kind 0): drags go to the screen's gesture detector, which
 * moves the slide panel (TouchGestureListener); a drag released between closed and open snaps to
 * the nearer side. A plain tap is left to the view's click listener.
 */
public final class DialTouchListener implements View.OnTouchListener {
    public final int kind;
    public final MetronomeActivity activity;

    public DialTouchListener(int kind, MetronomeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = activity.gestureDetector != null && activity.gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && activity.isReady && !activity.isSliding) {
            activity.isReady = false;
            int sliderHeight = activity.binding.menuLayout.getHeight() + activity.binding.menuBottomImage.getHeight() + DensityUtils.dp(10);
            // at either end the drag already opened or closed the menu
            if (activity.progress > 0 && activity.progress < sliderHeight) {
                activity.animateSlide((int) activity.progress);
            } else {
                activity.updateTopMargin();
            }
            activity.trackMenuOpen(true);
            return true;
        }
        return handled;
    }
}
