/*
 * Receives the need-notify result and shows the dot view in the discovery binding when the result
 * asks for a notification, hiding it otherwise.
 */
package discovery.featured;

import android.view.View;
import com.garlavio.data.NeedNotifyResult;

import app.holder2.FragmentDiscoveryBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NeedNotifyCallback extends Lambda implements Function1 {
    public final DiscoveryFragment this$0;

    public NeedNotifyCallback(DiscoveryFragment discoveryFragment) {
        super(1);
        this.this$0 = discoveryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean needNotify;
        NeedNotifyResult needNotifyResult = (NeedNotifyResult) obj;
        Intrinsics.checkNotNullParameter(needNotifyResult, "it");
        NeedNotifyResult.Data data = needNotifyResult.getData();
        // A result without data counts as no notification, so the dot is hidden.
        if (data != null) {
            needNotify = data.getNeedNotify();
        } else {
            needNotify = false;
        }
        FragmentDiscoveryBinding fragmentDiscoveryBinding = this.this$0.binding;
        if (fragmentDiscoveryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDiscoveryBinding = null;
        }
        // GONE rather than INVISIBLE, so the hidden dot takes no layout space. binding must
        // already be set, or this throws.
        fragmentDiscoveryBinding.dotView.setVisibility(needNotify ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
