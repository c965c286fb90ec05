/*
 * Three-argument callbacks for the cover-select screen. Each receives a path, a tag and a third
 * value, requires the path and tag to be non-null, and then posts one runnable to the binding's
 * group view, so the follow-up work runs on the UI thread rather than in the caller. The mode
 * picks the runnable. Mode 0 passes the third value as an int. Mode 1 passes it as the selected
 * path together with the incoming path. Any other mode passes only the activity.
 */
package app.video;

import androidx.constraintlayout.widget.Group;

import app.binding.CourseDetailBinding;
import app.dispatch3.CallbackRunner;
import app.media.MediaUpdateRunnable;
import app.user.ui.TaskRunnable;

import com.garlavio.video.pages.CoverSelectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoverSelectTagHandler extends Lambda implements Function3 {
    public final CoverSelectActivity activity;
    public final int _mode;

    public CoverSelectTagHandler(CoverSelectActivity coverSelectActivity, int i) {
        super(3);
        this._mode = i;
        this.activity = coverSelectActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this._mode) {
            case 0:
                String path = (String) obj;
                String tag = (String) obj2;
                // The third value may be any Number; intValue() truncates, so a value of 3.9
                // becomes 3.
                int intValue = ((Number) obj3).intValue();
                // In this mode the path and tag are checked but not otherwise used.
                Intrinsics.checkNotNullParameter(path, "path");
                Intrinsics.checkNotNullParameter(tag, "tag");
                CoverSelectActivity coverSelectActivity = this.activity;
                CourseDetailBinding courseDetailBinding = coverSelectActivity.binding;
                // An unset binding throws UninitializedPropertyAccessException, so nothing is
                // posted.
                if (courseDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Group) courseDetailBinding.groupView).post(new MediaUpdateRunnable(intValue, 7, coverSelectActivity));
                return Unit.INSTANCE;
            case 1:
                String path2 = (String) obj;
                String tag2 = (String) obj2;
                String selectedPath = (String) obj3;
                Intrinsics.checkNotNullParameter(path2, "path");
                Intrinsics.checkNotNullParameter(tag2, "tag");
                // The posted runner gets the selected path first and the incoming path second.
                CoverSelectActivity coverSelectActivity2 = this.activity;
                CourseDetailBinding courseDetailBinding2 = coverSelectActivity2.binding;
                if (courseDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Group) courseDetailBinding2.groupView).post(new CallbackRunner(coverSelectActivity2, selectedPath, path2, 13));
                return Unit.INSTANCE;
            default:
                String path3 = (String) obj;
                String tag3 = (String) obj2;
                // The third value is cast to String but not passed on, so a non-String argument
                // still throws ClassCastException here.
                String selectedPath2 = (String) obj3;
                Intrinsics.checkNotNullParameter(path3, "path");
                Intrinsics.checkNotNullParameter(tag3, "tag");
                CoverSelectActivity coverSelectActivity3 = this.activity;
                CourseDetailBinding courseDetailBinding3 = coverSelectActivity3.binding;
                if (courseDetailBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Group) courseDetailBinding3.groupView).post(new TaskRunnable(3, coverSelectActivity3));
                return Unit.INSTANCE;
        }
    }
}
