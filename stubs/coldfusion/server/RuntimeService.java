package coldfusion.server;

/**
 * Stand-in for the host server's runtime service type; RuntimeServiceImpl is the one instance.
 */
public interface RuntimeService
{
}
