package app.remote;

import com.garlavio.net.NetService;

import app.coroutines.SuspendBlock;
import app.dispatch.BackgroundDispatchers;
import app.dispatch.CoroutineLauncher;

public final class OrderRepository {

    public final NetService service;

    public OrderRepository(NetService service) {
        this.service = service;
    }

    public final Object fetchOrder(String key, boolean flag, String value, SuspendBlock continuation) {
        return CoroutineLauncher.runOn(BackgroundDispatchers.IO, new LikePostCall(key, flag, value, this, null), continuation);
    }
}
