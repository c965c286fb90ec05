/*
 * Wraps one NetService, kept in a public final field.
 */
package app.remote;

import com.garlavio.net.NetService;

public final class InstructorRepository {
    public final NetService service;

    public InstructorRepository(NetService service) {
        this.service = service;
    }
}
