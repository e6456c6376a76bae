/*
 * Implements COMService on top of ComProxy and the J-Integra library. It tells ComProxy instances
 * apart from other objects and releases them, checks COM use by creating one object, and releases
 * all J-Integra COM references after loading the native library.
 */
package coldfusion.runtime.com;

import coldfusion.log.CFLogs;
import coldfusion.server.CFService;
import coldfusion.server.COMService;
import coldfusion.util.RB;

import com.linar.jintegra.Cleaner;

import java.io.File;

public class COMServiceImpl implements COMService {

	@Override
	public boolean isInstanceOfCOMProxy(final Object obj) {
		if(obj != null && obj instanceof ComProxy) {
			return true;
		}
		else {
			return false;
		}
	}

	@Override
	public void releaseCOMProxy(final Object obj) {
		((ComProxy)obj).release();
	}

	@Override
	public void comEnableCheck() {
		// The created proxy is discarded, so the only effect a caller can see is an exception
		// thrown while creating it.
		new ComProxy("TypeViewer.PropInfoCOM.1", "inproc", "localhost", null,
				null, null, "CREATE", null); 
	}

	@Override
	public void releaseCOM() {
		try {		
			
			String path = CFService.getPath() + "jintegra";			
			String suffix = "";			
			String osName = System.getProperty("os.name");
			
			final String arch = System.getProperty("os.arch");
			
			// On Windows the DLL is under jintegra_win64/bin, or under bin32 when os.arch lacks
			// "64"; on other systems it is under jintegra/bin.
			if(osName.toUpperCase().indexOf("WIN") >= 0) {
				path = path + "_win64" + File.separator + "bin";
				if(arch.indexOf("64") < 0) {
					path += "32";
				}
				path += File.separator + "ntvinv.dll";
			}
			else {
				path += File.separator + "bin" + File.separator + "ntvinv.dll";
			}

			System.load(path);
			CFLogs.SERVER_LOG.debug(RB.getString(this, "coldfusion.com.release"));
			Cleaner.releaseAll();
		} catch (Throwable x) {
			
		}//swallow exception 
	}
}
