/*
 * Holds the NetService it is given in a public final field.
 */
package app.remote;

import com.garlavio.net.NetService;

public final class WalletRepository {

    public final NetService service;

    public WalletRepository(NetService service) {
        this.service = service;
    }
}
