/*
 * Holds the NetService it is given in a public final field.
 */
package app.remote;

import com.garlavio.net.NetService;

public final class ClassRepository {
    public final NetService service;

    public ClassRepository(NetService service) {
        this.service = service;
    }
}
