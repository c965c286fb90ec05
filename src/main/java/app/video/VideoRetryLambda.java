package app.video;

import com.garlavio.video.pages.VideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The retry button of the lesson page's error overlay: loads the lesson's detail again.
 */
public final class VideoRetryLambda extends Lambda implements Function0 {
    public final VideoActivity activity;
    public final int kind;

    public VideoRetryLambda(VideoActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.activity.reload(true, false);
        return Unit.INSTANCE;
    }
}
