/*
 * Holds the NetService it is given in a public final field.
 */
package app.remote;

import com.garlavio.net.NetService;

public final class CourseRepository {

    public final NetService service;

    public CourseRepository(NetService service) {
        this.service = service;
    }
}
