package coldfusion.runtime;

import coldfusion.server.ConfigMap;
import coldfusion.server.RuntimeService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the host server's runtime service: the COM mapper file's path comes from the
 * setting coldfusion.com.mapper, and the file is read as Properties XML.
 */
public class RuntimeServiceImpl implements RuntimeService
{
	public String getComMapperDir()
	{
		return System.getProperty("coldfusion.com.mapper");
	}

	public Object deserialize(File file) throws IOException
	{
		final Properties properties = new Properties();
		try(InputStream in = new FileInputStream(file)) {
			properties.loadFromXML(in);
		}
		final ConfigMap map = new ConfigMap();
		map.putAll(properties);
		return map;
	}
}
