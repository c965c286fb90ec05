/*
 * Holds the NetService it is given in a public final field.
 */
package app.remote;

import com.garlavio.net.NetService;

public final class VideoRepository {
    public final NetService service;

    public VideoRepository(NetService service) {
        this.service = service;
    }
}
