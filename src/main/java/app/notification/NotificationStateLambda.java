/*
 * A no-argument Kotlin function whose action picks one of four jobs on NotificationActivity.
 * Action 0 clears the overlay, shows the loading indicator and calls loadNotifications(false);
 * this is the retry that NotificationLoadHandler attaches after a failed load. Action 1 calls
 * loadNotifications(true), 2 returns the view model store, and any other value returns the default
 * creation extras.
 */
package app.notification;

import utils.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.core.AppUtils;

import com.garlavio.notification.pages.NotificationActivity;
import com.garlavio.notification.viewmodels.NotificationViewModel;

public final class NotificationStateLambda extends Lambda implements Function0 {
    public final int action;
    public final NotificationActivity activity;

    public NotificationStateLambda(NotificationActivity notificationActivity, int action) {
        super(0);
        this.action = action;
        this.activity = notificationActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NotificationActivity notificationActivity = this.activity;
        switch (this.action) {
            case 0:
                AppUtils.clearActivityOverlay(notificationActivity);
                // NotificationLoadHandler hides this loading indicator again when the result
                // arrives.
                ToastUtils.showLoading(notificationActivity, 2131296828);
                ((NotificationViewModel) notificationActivity.viewModel$delegate.getValue()).loadNotifications(false);
                return unit;
            case 1:
                ((NotificationViewModel) notificationActivity.viewModel$delegate.getValue()).loadNotifications(true);
                return unit;
            case 2:
                return notificationActivity.getViewModelStore();
            default:
                return notificationActivity.getDefaultViewModelCreationExtras();
        }
    }
}
