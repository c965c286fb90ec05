package app.notification;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.garlavio.notification.pages.NotificationActivity;

/**
 * Supplies the activity's default view model factory. Each call asks the activity again, and
 * nothing is cached here.
 */
public final class NotificationFactoryLambda extends Lambda implements Function0 {
    public final NotificationActivity activity;

    public NotificationFactoryLambda(NotificationActivity notificationActivity) {
        super(0);
        this.activity = notificationActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
