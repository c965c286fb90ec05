/*
 * Holds the NetService it is given in a public final field.
 */
package app.remote;

import com.garlavio.net.NetService;

public final class PracticeRepository {
    public final NetService service;

    public PracticeRepository(NetService service) {
        this.service = service;
    }
}
