/*
 * Unchecked exception built from a message, a cause, or both; as a RuntimeException it need not be
 * declared by methods that throw it.
 */
package unnamed;

public class AppException extends RuntimeException {

    public static final long serialVersionUID = -4086729973971783390L;

    public AppException(String detailMessage) {
        super(detailMessage);
    }

    public AppException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public AppException(Throwable throwable) {
        super(throwable);
    }
}
