/*
 * Supplies one of two pieces of view-model state from a course home activity when invoked. Kind 0
 * yields the activity's ViewModelStore, and any other kind yields its default view-model creation
 * extras.
 */
package app.click;

import com.garlavio.study.pages.CourseHomeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStateLambda extends Lambda implements Function0 {
    public final int kind;
    public final CourseHomeActivity activity;

    public ActivityStateLambda(CourseHomeActivity courseHomeActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = courseHomeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
