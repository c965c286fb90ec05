/*
 * Holds the network service and runs order calls on the IO dispatcher.
 */
package app.remote;

import com.garlavio.net.NetService;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

public final class OrderRepository {

    public final NetService service;

    public OrderRepository(NetService service) {
        this.service = service;
    }

    /**
     * Suspends the caller while a LikePostCall, built from the three arguments and this
     * repository, runs on the IO dispatcher; the call's result is returned.
     */
    public final Object fetchOrder(String key, boolean flag, String value, SuspendLambda continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new LikePostCall(key, flag, value, this), continuation);
    }
}
