/*
 * Holds the NetService it is given in a public final field.
 */
package app.remote;

import com.garlavio.net.NetService;

public final class KnowledgeRepository {
    public final NetService service;

    public KnowledgeRepository(NetService service) {
        this.service = service;
    }
}
