/*
 * Holds the executor, event sink, event store, clock and callback config passed to the
 * constructor, unchanged, as public final fields for other code to read. It serves as a
 * TransportSource.
 */
package transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import B6.Clock;

import app.callback.CallbackConfig;
import app.sync.EventStore;

import u6.TransportRuntime;

import v6.EventSink;

public final class TransportFactory implements TransportSource {
    /**
     * The logger takes TransportRuntime's class name, not this class's, so its output shares that
     * logger.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    public final CallbackConfig config;
    public final Clock clock;
    public final Executor executor;
    public final EventSink eventSink;
    public final EventStore store;

    public TransportFactory(Executor executor, EventSink eventSink, EventStore eventStore, Clock clock, CallbackConfig callbackConfig) {
        this.executor = executor;
        this.eventSink = eventSink;
        this.store = eventStore;
        this.clock = clock;
        this.config = callbackConfig;
    }
}
