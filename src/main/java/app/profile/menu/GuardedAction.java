/*
 * Adapts one of two callback shapes into a no-argument action for a menu item. The constructor
 * that is called fixes $handler, and invoke branches on it to call the stored delegate. A
 * one-argument callback is given a fixed key and yields Unit. A no-argument callback's list result
 * is passed through, with an empty list in place of a peer-verification failure.
 */
package app.profile.menu;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class GuardedAction extends Lambda<Object> implements Function0<Object> {
    public final Lambda delegate;
    /**
     * The constructor sets this: 0 for a one-argument delegate, 1 for a no-argument delegate.
     */
    public final int $handler;

    public GuardedAction(Function0 function0) {
        super(0);
        this.$handler = 1;
        this.delegate = (Lambda) function0;
    }

    public GuardedAction(Function1 function1) {
        super(0);
        this.$handler = 0;
        this.delegate = (Lambda) function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$handler) {
            case 0:
                ((Function1) this.delegate).invoke("anti_counterfeiting");
                // A one-argument delegate's own return value is discarded.
                return Unit.INSTANCE;
            default:
                try {
                    // The delegate can throw this checked exception without declaring it;
                    // this statement lets Java accept the catch clause below.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The cast fails at runtime if a no-argument delegate returns something that
                    // is not a List.
                    return (List) ((Function0) this.delegate).invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    // The caller receives an empty list, not an exception, when the peer cannot be
                    // verified.
                    return EmptyList.INSTANCE;
                }
        }
    }
}
