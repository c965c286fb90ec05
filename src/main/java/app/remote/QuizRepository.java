/*
 * Holds the NetService it is given in a public final field.
 */
package app.remote;

import com.garlavio.net.NetService;

public final class QuizRepository {

    public final NetService service;

    public QuizRepository(NetService service) {
        this.service = service;
    }
}
