package typeviewer;

import com.linar.jintegra.AutomationException;
import com.linar.jintegra.Registry;

import java.io.IOException;

/**
 * Stands in for the type-viewer COM server's viewer (TypeViewer.MacroViewer.1): describes a COM
 * class from the registry and translates ProgID and CLSID.
 */
public class ViewerServer
{
	/** An interface-info object for the class, or null when the CLSID is unknown. */
	public Object getInfoGivenCLSID(String clsid) throws IOException
	{
		final Class<?> type = Registry.getType(clsid);
		return type == null ? null : new InterfaceInfoServer(type, clsid);
	}

	public Object getInfoGivenProgID(String progId) throws IOException
	{
		try {
			return getInfoGivenCLSID(Registry.getClsid(progId));
		} catch(AutomationException e) {
			return null;
		}
	}

	/** Both must name the same class. */
	public Object getInfoGivenProdIdAndCLSID(String progId, String clsid) throws IOException
	{
		final Object info = getInfoGivenProgID(progId);
		return info != null && clsid.equalsIgnoreCase(((InterfaceInfoServer) info).getCLSID()) ? info : null;
	}

	public Object getInfoGivenIDispatch(Object object) throws IOException
	{
		return object == null ? null : new InterfaceInfoServer(object.getClass(), Registry.getClsid(object.getClass()));
	}

	public String getProgIdGivenClsid(String clsid) throws IOException
	{
		return Registry.getProgId(clsid);
	}

	public String getClsidAsStringGivenProgId(String progId) throws IOException
	{
		return Registry.getClsid(progId);
	}
}
