/*
 * Holds the NetService it is given in a public final field.
 */
package app.remote;

import com.garlavio.net.NetService;

public final class MessageRepository {
    public final NetService service;

    public MessageRepository(NetService service) {
        this.service = service;
    }
}
