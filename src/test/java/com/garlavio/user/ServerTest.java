package com.garlavio.user;

import com.garlavio.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the tests that run against the server stand-in: before each test start() gives the server (by default a
 * fresh one that the test points the app at itself; a test overrides it to have its session set up too), after the
 * test it stops. A subclass's own @Before runs after the server started, its own @After before the server stops.
 */
public abstract class ServerTest {
    protected StubServer server;

    protected StubServer start() {
        return StubServer.start(0);
    }

    @Before
    public final void startServer() {
        server = start();
    }

    @After
    public final void stopServer() {
        server.stop();
    }
}
