/*
 * Loads a ProgID-to-string map from the runtime service's COM mapper file when constructed. It
 * answers lookups by ProgID, or by a braced CLSID after converting it to a ProgID. Any load
 * failure, with or without a security manager, becomes ComObjectInstantiationException.
 */
package coldfusion.runtime.com;

import coldfusion.runtime.RuntimeServiceImpl;
import coldfusion.server.ConfigMap;
import coldfusion.server.RuntimeService;
import coldfusion.server.ServiceFactory;

import com.dorrotor.typeInfo.InterfaceInfoFactory;

import java.io.File;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

public class KnownObjectClassMap {

    /**
     * Static, so each construction overwrites it; the privileged action reads the path from this
     * field.
     */
    private static String xmlfilepath;
    private ConfigMap settings;

    public KnownObjectClassMap() {
        this.settings = null;
        final RuntimeService rt = ServiceFactory.getRuntimeService();
        KnownObjectClassMap.xmlfilepath = ((RuntimeServiceImpl)rt).getComMapperDir();
        try {
            if(System.getSecurityManager() == null) {
                this.settings = (ConfigMap)((RuntimeServiceImpl)rt).deserialize(new File(KnownObjectClassMap.xmlfilepath));
            }
            else {
                this.settings = (ConfigMap) AccessController.doPrivileged(new PrivilegedExceptionAction() {
                    public Object run() throws Exception {
                        return (ConfigMap)((RuntimeServiceImpl) ServiceFactory
                                .getRuntimeService()).deserialize(new File(
                                        KnownObjectClassMap.xmlfilepath));
                    }
                });
            }
        } catch(PrivilegedActionException e) {
            throw new ComObjectInstantiationException(e.getException());
        } catch(Exception e) {
            throw new ComObjectInstantiationException(e);
        }
    }

    public String get(final String ID) {
        String progID = ID;
        String objStr = null;
        // A braced CLSID such as "{ABC}" is stripped to "ABC" and turned into a ProgID. If that
        // conversion throws, progID keeps the braced ID and the lookup below uses it as given.
        if(ID.startsWith("{")) {
            final String classID = ID.substring(1, ID.length() - 1);
            try {
                progID = InterfaceInfoFactory.getProgIdGivenClsid(classID);
            } catch(Exception e) {
                objStr = null;
            }
        }
        objStr = (String) this.settings.get(progID);
        // When a ProgID containing "application" is not found, it is resolved to its CLSID and
        // back, and the ProgID that comes back is looked up instead; any exception there yields
        // null.
        if(objStr == null && progID.indexOf("application") != -1) {
            try {
                final String fixedID = InterfaceInfoFactory.getClsidAsStringGivenProgId(progID);
                progID = InterfaceInfoFactory.getProgIdGivenClsid(fixedID);
                objStr = (String) this.settings.get(progID);
            } catch(Exception e) {
                objStr = null;
            }
        }
        return objStr;
    }
}
