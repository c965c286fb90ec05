/*
 * Holds the NetService it is given in a public final field.
 */
package app.remote;

import com.garlavio.net.NetService;

public final class ExamRepository {
    public final NetService service;

    public ExamRepository(NetService service) {
        this.service = service;
    }
}
