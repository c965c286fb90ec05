package listener;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.metronome.pages.MetronomeActivity;

import app.util.DensityUtils;

/**
 * Moves the metronome's slide panel while MetronomeActivity.animateSlide runs: the animated value
 * is the share of the menu height the panel is pulled down (0 closed, 1 open). The slide ends
 * after time ms.
 */
public final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MetronomeActivity activity;
    public final ConstraintLayout.LayoutParams layoutParams;
    public final float time;

    public SlideUpdateListener(MetronomeActivity activity, ConstraintLayout.LayoutParams layoutParams, float time) {
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.time = time;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float share = (Float) animation.getAnimatedValue();
        // the same height as animateSlide's sliderHeight
        int sliderHeight = activity.binding.menuLayout.getHeight() + activity.binding.menuBottomImage.getHeight() + DensityUtils.dp(10);
        layoutParams.topMargin = (int) (share * sliderHeight);
        activity.binding.slideImage.setLayoutParams(layoutParams);
        activity.binding.fadeImage.setAlpha(1f - share);
        activity.progress = layoutParams.topMargin;
        if (animation.getCurrentPlayTime() >= time) {
            activity.isSliding = false;
            // the next drag starts from where the panel now is
            activity.isReady = false;
        }
    }
}
