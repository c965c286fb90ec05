/*
 * A no-argument function whose branch is chosen by kind: kind 2 picks proxies for a URI, kind 3
 * passes the stored entry to its host, kind 11 hands each element of a list to a consumer, kind 18
 * runs a block inside a read-observing snapshot, and kind 28 passes the extra object to the
 * target. The constructors set kind, target and extra together, and invoke casts target and extra
 * according to kind, so the three must match.
 */
package app.community;

// Left out of the build (see README): the kinds of ProviderFactoryLambda that were libraries' own
// code, which R8 had merged into that class, kept here as they were decompiled. The real libraries
// do this work themselves: OkHttp's proxy selection, Jetpack Compose's snapshot observation, a
// collection iteration, fragment-result and lifecycle internals. Nothing in the app constructs
// these kinds.

import V.B_2;
import app.user.ui.R0_2;
import java.net.Proxy;
import java.net.URI;
import n.T;
import v0.I_2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderFactoryLambdaLibraryBranches extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ProviderFactoryLambdaLibraryBranches(F1.m_2 host, F1.j_2 entry, boolean flag) {
        super(0);
        this.kind = 3;
        this.target = host;
        this.extra = entry;
    }

    /**
     * The result is never empty: a URI with no host, such as file:/tmp/x, gets a list holding only
     * Proxy.NO_PROXY without the selector being asked, and so does a selector answer that is null
     * or empty.
     */
    public List selectProxies() {
        URI uri = ((yb.o_2) this.extra).i();
        if (uri.getHost() == null) {
            return zb.a_2.l(new Proxy[]{Proxy.NO_PROXY});
        }
        List<Proxy> proxies = ((yb.a_2) ((Cb.o_2) this.target).e).j.select(uri);
        if (proxies != null && !proxies.isEmpty()) {
            return zb.a_2.x(proxies);
        }
        return zb.a_2.l(new Proxy[]{Proxy.NO_PROXY});
    }


    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 2:
                return selectProxies();
            case 3: {
                F1.j_2 entry = (F1.j_2) this.extra;
                ((F1.m_2) this.target).d(entry);
                return unit;
            }
            // Visits indices 0 to a minus one in order, passing each element to extra; with a of 3
            // it calls o for items 0, 1 and 2 and returns once i + 1 reaches 3, while a of zero or
            // less returns at once.
            case 11: {
                int i = 0;
                W.b items = (W.b) this.target;
                int size = items.a;
                if (size <= 0) {
                    return unit;
                }
                while (true) {
                    Object item = items.get(i);
                    ((B_2) this.extra).o(item);
                    if (i + 1 >= size) {
                        return unit;
                    }
                    i++;
                }
            }
            case 18: {
                // Runs the block inside a snapshot that reports reads to the observer.
                R0_2 readObserver = (R0_2) ((T) this.target).c;
                Lambda block = (Lambda) this.extra;
                d0.h current = (d0.h) d0.n_2.a.A();
                d0.h snapshot;
                // A new d0.r_2 is built when no snapshot is current or the current one is a
                // d0.d_2, which is then passed to it; otherwise the current snapshot's r is called
                // with the observer.
                if (current == null || (current instanceof d0.d_2)) {
                    snapshot = new d0.r_2(current instanceof d0.d_2 ? (d0.d_2) current : null, readObserver, null, true, false);
                } else {
                    snapshot = current.r(readObserver);
                }
                // The value returned by i is handed back to d0.h.o on both the normal and the
                // throwing path, and c runs afterwards in the finally block, so an exception from
                // the block reaches the caller only after both calls.
                try {
                    d0.h previous = snapshot.i();
                    try {
                        ((Function0) block).invoke();
                        d0.h.o(previous);
                        return unit;
                    } catch (Throwable t) {
                        d0.h.o(previous);
                        throw t;
                    }
                } finally {
                    snapshot.c();
                }
            }
            case 27:
                ((h0.a_2) (f0.d_2) this.target).getClass();
                throw null;
            case 28:
                ((I_2) this.target).R((k0.d_2) this.extra);
                return unit;
            default:
                return unit;
        }
    }

    /**
     * Sets kind 18; the cast means block must be a Kotlin Lambda, so any other Function0 fails
     * here rather than later in invoke.
     */
    public ProviderFactoryLambdaLibraryBranches(T observer, Function0 block) {
        super(0);
        this.kind = 18;
        this.target = observer;
        this.extra = (Lambda) block;
    }
}
