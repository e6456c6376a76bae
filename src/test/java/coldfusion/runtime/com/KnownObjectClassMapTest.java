/*
 * Checks that the known-object map finds the wrapper class by ProgID or braced CLSID, and gives
 * null for names it does not hold.
 */
package coldfusion.runtime.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class KnownObjectClassMapTest {

    @Test
    public void mapsProgIdOrBracedClsidToTheWrapperClass() {
        final KnownObjectClassMap map = new KnownObjectClassMap();
        assertEquals("com.dorrotor.typeInfo.MacroViewer", map.get("TypeViewer.MacroViewer.1"));
        assertEquals("com.dorrotor.typeInfo.MacroViewer", map.get("{f74f7c81-e3b7-4974-95c6-e487390cce48}"));
        assertNull(map.get("No.Such.1"));
        assertNull(map.get("{00000000-0000-0000-0000-000000000000}"));
    }
}
