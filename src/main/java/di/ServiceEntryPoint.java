package di;

import app.remote.PaymentRepository;

/**
 * Hilt entry point of the push service (DonnerFirebaseMessagingService): the service component
 * implements it; the service uploads its push token through the repository it hands out (the
 * one that also serves the main screen's token upload).
 */
public interface ServiceEntryPoint {
    PaymentRepository getMessageRepository();
}
