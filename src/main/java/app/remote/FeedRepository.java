/*
 * Holds the NetService it is given in a public final field.
 */
package app.remote;

import com.garlavio.net.NetService;

public final class FeedRepository {
    public final NetService service;

    public FeedRepository(NetService service) {
        this.service = service;
    }
}
