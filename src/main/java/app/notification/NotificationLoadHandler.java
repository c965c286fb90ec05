/*
 * Receives one NotificationListResult and updates NotificationActivity from it. The loading
 * indicator and overlay are removed first on every outcome. On success the page's messages are
 * appended to the adapter, and if the adapter still holds no items the empty state is filled in
 * and shown. On failure with a non-empty message it shows a toast and attaches an overlay whose
 * action, NotificationStateLambda with action 0, clears the overlay and reloads. A failure with an
 * empty message leaves the screen with neither.
 */
package app.notification;

import utils.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.core.AppUtils;

import app.course.ui.MultiTypeAdapter;

import app.dispatch3.ImagePreviewBinding;
import app.dispatch3.MainBinding;

import com.garlavio.data.NotificationListResult;
import com.garlavio.data.NotificationMsg;
import com.garlavio.notification.pages.NotificationActivity;
import com.garlavio.ui.views.YYButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NotificationLoadHandler extends Lambda implements Function1 {
    public final NotificationActivity activity;

    public NotificationLoadHandler(NotificationActivity notificationActivity) {
        super(1);
        this.activity = notificationActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        NotificationListResult notificationListResult = (NotificationListResult) obj;
        NotificationActivity notificationActivity = this.activity;
        ToastUtils.hideLoading(notificationActivity);
        AppUtils.clearActivityOverlay(notificationActivity);
        boolean isSucceed = notificationListResult.isSucceed();
        Unit unit = Unit.INSTANCE;
        if (isSucceed) {
            MultiTypeAdapter multiTypeAdapter = notificationActivity.adapter;
            if (multiTypeAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            NotificationListResult.Data data = notificationListResult.getData();
            List<NotificationMsg> list = data != null ? data.getList() : null;
            // Items are appended, never replaced, so each loaded page extends the list, and a null
            // data or list leaves it unchanged. adapter.items must be an ArrayList for the cast to
            // hold.
            if (list != null) {
                ArrayList arrayList = (ArrayList) multiTypeAdapter.items;
                arrayList.addAll(list);
                multiTypeAdapter.notifyDataSetChanged();
            }
            NotificationListResult.Data currentData = notificationListResult.getData();
            Collection currentList = (Collection) multiTypeAdapter.items;
            // No messages at all: show the empty state.
            if (currentList == null || currentList.isEmpty()) {
                // The check covers the adapter's whole list, so once earlier pages have added
                // items an empty later page does not bring back the empty state. The message text,
                // hidden button, hidden title and visible root are set in that order, each
                // re-reading the lateinit binding.
                MainBinding mainBinding = notificationActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) ((ImagePreviewBinding) mainBinding.emptyState).messageText).setText(notificationActivity.getString(2131886715));
                MainBinding buttonBinding = notificationActivity.binding;
                if (buttonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((YYButton) ((ImagePreviewBinding) buttonBinding.emptyState).button).setVisibility(View.GONE);
                MainBinding titleBinding = notificationActivity.binding;
                if (titleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) ((ImagePreviewBinding) titleBinding.emptyState).titleText).setVisibility(View.GONE);
                MainBinding rootBinding = notificationActivity.binding;
                if (rootBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImagePreviewBinding) rootBinding.emptyState).root.setVisibility(View.VISIBLE);
            }
        } else if (!TextUtils.isEmpty(notificationListResult.getMsg())) {
            String msg = notificationListResult.getMsg();
            // getMsg was checked as non-empty just above, so the empty-string fallback only
            // satisfies the nullable type.
            if (msg == null) {
                msg = "";
            }
            ToastUtils.showMessage(notificationActivity, msg, 1500);
            // The retry overlay is attached only when there is a message to show, and its callback
            // reloads through loadNotifications(false).
            AppUtils.attachOverlay(notificationActivity, 2131296951, new NotificationStateLambda(notificationActivity, 0), 2);
        }
        return unit;
    }
}
