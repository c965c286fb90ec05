/*
 * Holds the NetService it is given in a public final field.
 */
package app.remote;

import com.garlavio.net.NetService;

public final class GoodsRepository {
    public final NetService service;

    public GoodsRepository(NetService service) {
        this.service = service;
    }
}
