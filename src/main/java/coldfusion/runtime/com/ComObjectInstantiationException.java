package coldfusion.runtime.com;

/**
 * A COM object could not be created or connected to; the cause tells why.
 */
public class ComObjectInstantiationException extends RuntimeException {

    /**
     * Wraps any failure while creating, connecting or reading type information.
     */
    public ComObjectInstantiationException(final Throwable cause) {
        super(cause);
    }
}
