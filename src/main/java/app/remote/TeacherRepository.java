/*
 * Holds the NetService it is given in a public final field.
 */
package app.remote;

import com.garlavio.net.NetService;

public final class TeacherRepository {
    public final NetService service;

    public TeacherRepository(NetService service) {
        this.service = service;
    }
}
