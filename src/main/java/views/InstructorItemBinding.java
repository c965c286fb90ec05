/*
 * Holds the views of one inflated layout: a ConstraintLayout root and five children, each kept in
 * a field typed Object, so callers cast a field back to its view type before use. getRoot hands
 * the root back as a View for the ViewBinding contract.
 */
package views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the video sign-in screen (activity_video_sign_in_cn): skip text, close button, title,
 * back image and the video player behind them.
 */
public final class InstructorItemBinding implements ViewBinding {
    /**
     * Always the ConstraintLayout passed in; getRoot casts it to View.
     */
    public final Object root;
    public final Object skipText;
    public final Object closeButton;
    public final Object titleText;
    public final Object backImage;
    public final Object videoPlayer;

    /**
     * The views must already be found in the inflated layout; each is stored without checks.
     */
    public InstructorItemBinding(ConstraintLayout root, TextView skipText, AppCompatImageView closeButton,
            TextView titleText, ImageView backImage, View videoPlayer, int layout) {
        this.root = root;
        this.skipText = skipText;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.backImage = backImage;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public View getRoot() {
        // The cast cannot fail, because the constructor accepts only a ConstraintLayout for root.
        return (View) this.root;
    }
}
