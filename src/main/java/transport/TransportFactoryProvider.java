/*
 * Factory whose get builds a new TransportFactory each time from five providers. Each dependency
 * is fetched from its provider at that moment, in constructor order, and cast to the type
 * TransportFactory expects.
 */
package transport;

import java.util.concurrent.Executor;

import B6.Clock;

import app.callback.CallbackConfig;
import app.sync.EventStore;

import u6.EventStoreProvider;

import v6.EventSink;

import Ia.Provider;

import w6.Factory;

public final class TransportFactoryProvider implements Factory {
    public final Provider clockProvider;
    public final Provider configProvider;
    public final Provider executorProvider;
    public final Provider eventProvider;
    /**
     * Typed as EventStoreProvider, unlike the generic providers, and its result is cast to
     * EventStore.
     */
    public final EventStoreProvider storeProvider;

    public TransportFactoryProvider(Provider executorProvider, Provider eventProvider, EventStoreProvider eventStoreProvider, Provider clockProvider, Provider configProvider) {
        this.executorProvider = executorProvider;
        this.eventProvider = eventProvider;
        this.storeProvider = eventStoreProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Every call returns a fresh instance; a provider that returns the wrong type fails here
        // with ClassCastException.
        return new TransportFactory((Executor) this.executorProvider.get(), (EventSink) this.eventProvider.get(), (EventStore) this.storeProvider.get(), (Clock) this.clockProvider.get(), (CallbackConfig) this.configProvider.get());
    }
}
