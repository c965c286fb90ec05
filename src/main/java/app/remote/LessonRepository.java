/*
 * Holds the NetService it is given in a public final field.
 */
package app.remote;

import com.garlavio.net.NetService;

public final class LessonRepository {
    public final NetService service;

    public LessonRepository(NetService service) {
        this.service = service;
    }
}
