package app.media;

import android.widget.TextView;

import app.binding.CourseDetailBinding;

import com.garlavio.video.pages.CoverSelectActivity;

/**
 * Shows a media upload's progress on its page, chosen by kind. Kind 7 (the cover picker): the
 * percentage under the loading indicator.
 */
public final class MediaUpdateRunnable implements Runnable {
    public final int progress;
    public final int kind;
    public final Object target;

    public MediaUpdateRunnable(int progress, int kind, Object target) {
        this.progress = progress;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        CourseDetailBinding binding = ((CoverSelectActivity) target).binding;
        if (binding != null) {
            ((TextView) binding.loadingText).setText(progress + "%");
        }
    }
}
