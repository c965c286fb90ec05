/*
 * Sits between the application component and each activity component, and survives the activity's
 * configuration changes. It holds the application component and one lifecycle object. Its builder
 * creates a new ActivityComponent for each activity instance and passes itself in, so every
 * activity component built from it shares this retained scope.
 */
package app.viewmodel.factory;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * The component that outlives configuration changes of one activity; it builds the activity's
 * component.
 */
public final class ActivityRetainedComponent implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final ApplicationComponent singletonComponent;
    /**
     * Created together with the component. The same object is returned by every
     * getActivityRetainedLifecycle call, so listeners added to it stay for the component's whole
     * life.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public ActivityRetainedComponent(ApplicationComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A fresh builder per call. build() uses whichever activity was last passed to activity(),
        // or null if none was.
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ActivityComponent(singletonComponent, ActivityRetainedComponent.this, this.activity);
            }
        };
    }
}
