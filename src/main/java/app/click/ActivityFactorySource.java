/*
 * Supplies, as a zero-argument function, the held CourseHistoryActivity's default
 * ViewModelProvider.Factory. Each invoke asks the activity again rather than keeping the factory
 * from an earlier call.
 */
package app.click;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.study.pages.CourseHistoryActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactorySource extends Lambda implements Function0 {
    public final CourseHistoryActivity activity;

    public ActivityFactorySource(CourseHistoryActivity courseHistoryActivity) {
        super(0);

        this.activity = courseHistoryActivity;

    }

    /**
     * Returns the factory typed as Object to fit Function0, so callers cast it back to
     * ViewModelProvider.Factory.
     */
    @Override
    public final Object invoke() {

        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
