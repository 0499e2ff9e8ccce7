package unnamed;

/**
 * RuntimeException that wraps another exception.
 */
public final class WrappedException extends RuntimeException {
    private static final long serialVersionUID = 4594672310593167598L;

    /** Constructs a new instance wrapping the specified {@code Throwable} and message. */
    public WrappedException(String message, Throwable cause) {
        // A null cause becomes a NullPointerException, so the wrapper always carries a cause.
        super(message, cause != null ? cause : new NullPointerException());
    }

}
