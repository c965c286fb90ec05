package errors;

/**
 * Thrown when a request's HmacSHA256 sign comes out empty, so the request cannot be sent signed.
 */
public final class EmptySignException extends RuntimeException {
    public EmptySignException() {
        super("empty sign");
    }
}
