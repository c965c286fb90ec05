/*
 * One-argument callback that handles the BaseResult of a follow request for one user id on behalf
 * of a FollowFragment.
 */
package app.user.ui;

import utils.ToastUtils;
import com.garlavio.data.BaseResult;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FollowResultCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final String userId;
    public final FollowFragment viewModel;

    public FollowResultCallback(String str, FollowFragment fragment) {
        super(1);
        this.userId = str;
        this.viewModel = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        BaseResult it = (BaseResult) o;
        if (it.isSucceed()) {
            // Success is broadcast on the "update_follow" event bus as a (userId, true) Pair, the
            // same shape that AccountInfoObserver mode 0 reads.
            LiveEventBus.get("update_follow").post(new Pair(this.userId, Boolean.TRUE));
        } else {
            ToastUtils.showErrorToast(this.viewModel, it.msgForUi());
            FollowFragment followFragment = this.viewModel;
            String str = this.userId;
            // it.isSucceed() is always false on this branch, so the entry is set back to not
            // followed after the error toast.
            followFragment.updateFollowState(str, it.isSucceed());
        }
        return Unit.INSTANCE;
    }
}
