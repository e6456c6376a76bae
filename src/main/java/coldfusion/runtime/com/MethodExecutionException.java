package coldfusion.runtime.com;

/**
 * A call on a COM object failed; the cause tells why.
 */
public class MethodExecutionException extends RuntimeException {

    /**
     * Makes COM and reflective call failures unchecked.
     */
    public MethodExecutionException(final Throwable cause) {
        super(cause);
    }
}
