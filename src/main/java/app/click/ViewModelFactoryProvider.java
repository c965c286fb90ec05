/*
 * Returns the course home activity's default ViewModelProvider factory each time it is invoked,
 * taking no arguments.
 */
package app.click;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.garlavio.study.pages.CourseHomeActivity;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final CourseHomeActivity activity;

    public ViewModelFactoryProvider(CourseHomeActivity courseHomeActivity) {
        super(0);
        this.activity = courseHomeActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
