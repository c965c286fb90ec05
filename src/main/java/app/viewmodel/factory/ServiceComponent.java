/*
 * Gives one service the repositories it needs by delegating to the application component's
 * providers; it keeps the service and that application component.
 */
package app.viewmodel.factory;

import android.app.Service;

/**
 * The component of one service; services take their repositories from singletonComponent.
 */
public final class ServiceComponent implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ServiceComponent,
        service.PostServiceEntryPoint,
        reviewjobs.ServiceEntryPoint,
        di.ServiceEntryPoint {
    public final ApplicationComponent singletonComponent;
    public final Service service;

    public ServiceComponent(ApplicationComponent singletonComponent, Service service) {
        this.singletonComponent = singletonComponent;
        this.service = service;
    }

    @Override
    public app.remote.PaymentRepository getMessageRepository() {
        // Calls the application's provider on every call, so the service gets whatever instance
        // that provider returns.
        return this.singletonComponent.paymentRepositoryProvider.get();
    }
}
