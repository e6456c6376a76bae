package coldfusion.runtime;

/**
 * Stand-in for the host server's expression error.
 */
public class ExpressionException extends RuntimeException
{
	public ExpressionException(String message)
	{
		super(message);
	}
}
