package com.garlavio.user;

import com.garlavio.community.Screens;
import com.garlavio.net.NetService;
import com.garlavio.stubserver.StubServer;

import org.junit.Before;

/**
 * Base of the tests that call the server stand-in through the app's NetService: the app points at the server and
 * holds the app key and secret it issued before the subclass's own @Before runs.
 */
public abstract class ApiTest extends ServerTest {
    protected NetService net;

    @Override
    protected StubServer start() {
        return SignedIn.server();
    }

    @Before
    public final void storeAppKeys() throws Exception {
        net = Screens.netService();
    }
}
