package app.user.ui;

import android.view.View;
import com.garlavio.data.NeedNotifyResult;
import com.garlavio.user.pages.ProfileLoggedInFragment;

import app.binding.DetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the signed-in profile header's unread dot when the server has new notifications for the
 * user, and hides it otherwise (missing data counts as nothing new).
 */
public final class NotifyDotCallback extends Lambda implements Function1 {
    public final ProfileLoggedInFragment fragment;

    public NotifyDotCallback(ProfileLoggedInFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        NeedNotifyResult.Data data = ((NeedNotifyResult) obj).getData();
        boolean needNotify = data != null && data.getNeedNotify();
        if (this.fragment.binding != null) {
            ((DetailBinding) this.fragment.binding.detail).container2.setVisibility(needNotify ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
