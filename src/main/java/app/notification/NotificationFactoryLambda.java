/*
 * A no-argument Kotlin function that, depending on kind, returns the activity's default view model
 * factory, view model store or creation extras, or starts a notification load.
 */
package app.notification;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.garlavio.notification.pages.NotificationActivity;
import com.garlavio.notification.viewmodels.NotificationViewModel;

import kotlin.Unit;

public final class NotificationFactoryLambda extends Lambda implements Function0 {
    public final NotificationActivity activity;
    /**
     * Kind 0: the default view model factory, 1: the next page (the list's load-more hook), 2: the
     * view model store, 3: the creation extras.
     */
    public int kind;

    /**
     * Leaves kind at 0, so invoke returns the default view model factory.
     */
    public NotificationFactoryLambda(NotificationActivity notificationActivity) {
        super(0);
        this.activity = notificationActivity;
    }

    public NotificationFactoryLambda(NotificationActivity notificationActivity, int kind) {
        this(notificationActivity);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds other than 1, 2 and 3, negatives included, fall through to the factory. Only kind
        // 1 has a side effect, and it returns Unit.
        switch (this.kind) {
            case 1:
                ((NotificationViewModel) this.activity.viewModel$delegate.getValue()).loadNotifications(true);
                return Unit.INSTANCE;
            case 2:
                return this.activity.getViewModelStore();
            case 3:
                return this.activity.getDefaultViewModelCreationExtras();
            default:
                break;
        }
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
