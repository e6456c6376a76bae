package typeviewer;

/**
 * Stands in for the type-viewer COM server's property info (TypeViewer.PropInfoCOM.1): a
 * property's name and its flag, VARTYPE << 16.
 */
public class PropInfoServer
{
	private String name = "";
	private int flag;
	private String text = "";

	public PropInfoServer()
	{
	}

	PropInfoServer(String name, Class<?> type)
	{
		this.name = name;
		this.flag = InterfaceInfoServer.varType(type) << 16;
		this.text = type.getSimpleName() + " " + name;
	}

	public String getName()
	{
		return name;
	}

	public int getFlag()
	{
		return flag;
	}

	public String asString()
	{
		return text;
	}

	public int getJFlag()
	{
		return flag;
	}
}
