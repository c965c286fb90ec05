/*
 * Shows or hides the community screen's notification dot from a NeedNotifyResult. It works as a
 * one-argument Kotlin function that returns Unit.
 */
package app.community;

import android.view.View;
import com.garlavio.base.view.CircleDotView;
import com.garlavio.data.NeedNotifyResult;

import app.binding.CommunityBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotifyDotObserver extends Lambda implements Function1 {
    public final CommunityFragment fragment;

    public NotifyDotObserver(CommunityFragment communityFragment) {
        super(1);
        this.fragment = communityFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // A null result throws at the parameter check, before the binding is touched.
        NeedNotifyResult result = (NeedNotifyResult) value;
        Intrinsics.checkNotNullParameter(result, "it");
        NeedNotifyResult.Data data = result.getData();
        // A result without data hides the dot. It is shown only when data reports
        // needNotify.
        boolean needNotify = false;
        if (data != null) {
            needNotify = data.getNeedNotify();
        }
        CommunityBinding binding = this.fragment.binding;
        // The fragment's binding must already be set. Otherwise
        // UninitializedPropertyAccessException is thrown, and the dot keeps its previous
        // visibility.
        if (binding != null) {
            binding.notifyDot.setVisibility(needNotify ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
