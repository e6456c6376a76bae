package coldfusion.server;

/**
 * Stand-in for the host server's COM service interface, which the bundle registers.
 */
public interface COMService
{
	boolean isInstanceOfCOMProxy(Object obj);

	void releaseCOMProxy(Object obj);

	void comEnableCheck();

	void releaseCOM();
}
