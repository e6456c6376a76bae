/*
 * Tests the lookup of COM type information by ProgID, CLSID, both together, or a live dispatch
 * object. It checks the class, property and method descriptions that come back, and that a read
 * that fails partway is not kept. It also covers ProgID and CLSID translation, pointing lookups at
 * another host, and calling type-viewer objects directly. setAuthInfo changes the static
 * InterfaceInfoFactory._host, which every test shares, so its test puts localhost back in a
 * finally block.
 */
package com.dorrotor.typeInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.linar.jintegra.AutomationException;

import org.junit.Test;

public class InterfaceInfoFactoryTest {

    private static final String PROP_CLSID = "7f1484e6-0340-4ee8-a00d-b7a6e1d93213";
    private static final String COUNTER_CLSID = "0b5e7e3a-1c2d-4e5f-8a9b-0c1d2e3f4a5b";

    @Test
    public void describesTheMethodsOfAClass() throws Exception {
        final InterfaceInfo info = InterfaceInfoFactory.getInfoGivenPROGID("TypeViewer.PropInfoCOM.1");
        assertEquals(PROP_CLSID, info.getCLSID());
        assertEquals("TypeViewer.PropInfoCOM.1", info.getProgId());
        assertEquals("typeviewer.PropInfoServer {" + PROP_CLSID + "} TypeViewer.PropInfoCOM.1", info.asString());
        final MethodInfo[] methods = info.getMethodInfo();
        assertEquals(4, methods.length);
        assertEquals("getFlag", methods[1].getName());
        // Kinds and types sit in the upper 16 bits: kind 1 (a plain method) reads as 1 << 16 =
        // 65536, and VARTYPE 3 (int) reads as 3 << 16 = 196608.
        assertEquals(1 << 16, methods[1].getFlag());
        assertEquals(3 << 16, methods[1].getReturnType());
        assertEquals(3 << 16, methods[1].getJReturnType());
        assertEquals(0, methods[1].getParams().length);
        assertEquals("int getFlag()", methods[1].asString());
        // A class with no properties gives null here, not an empty array.
        assertNull(info.getProperties());
        info.release();
        // After release the method list is still the same array object, so the list is cached and
        // release does not clear it.
        assertSame(methods, info.getMethodInfo());
    }

    @Test
    public void describesPropertiesAndByReferenceParameters() throws Exception {
        final InterfaceInfo info = InterfaceInfoFactory.getInfoGivenPROGIDandCLSID(COUNTER_CLSID, "Test.Counter.1");
        final VARInfo[] properties = info.getProperties();
        assertEquals("Count", properties[0].getName());
        assertEquals(3 << 16, properties[0].getFlag());
        final MethodInfo[] methods = info.getMethodInfo();
        assertEquals("Count", methods[0].getName());
        // The getter of Count is kind 2 (property get) and its setter is kind 4 (property put),
        // the same numbers Dispatch.invoke uses for its call flags.
        assertEquals(2 << 16, methods[0].getFlag());
        assertEquals(4 << 16, methods[1].getFlag());
        // Each parameter packs its type above bit 16 and a low part below it: (3 << 16) | 1 =
        // 196609.
        assertArrayEquals(new int[] {3 << 16 | 1}, methods[1].getParams());
        // 0x4003 is 0x4000 | 3, an int passed by reference, since 0x4000 marks a by-reference
        // value.
        assertArrayEquals(new int[] {0x4003 << 16 | 3}, methods[2].getJParams());
        // One parameter with no default gives a one-element array holding null.
        assertArrayEquals(new Object[1], methods[2].getDefaultValues());
        assertEquals(COUNTER_CLSID, InterfaceInfoFactory.getInfoGivenIDispatch(new coldfusion.runtime.com.Counter()).getCLSID());
        // A ProgID that does not belong to the given CLSID gives null rather than an exception.
        assertNull(InterfaceInfoFactory.getInfoGivenPROGIDandCLSID(PROP_CLSID, "Test.Counter.1"));
        // A CLSID with no class registered also gives null.
        assertNull(InterfaceInfoFactory.getInfoGivenCLSID("00000000-0000-0000-0000-000000000000"));
    }

    /** Type information whose second property and method are no type-viewer objects. */
    public static class HalfReadableInfo {
        /**
         * The second element is a plain Object with no asString member, so reading this list fails
         * after the first entry has been read.
         */
        public Object getProperties() { return new Object[] {new typeviewer.PropInfoServer(), new Object()}; }
        public Object getMethods() { return new Object[] {new typeviewer.MethodInfoServer(), new Object()}; }
    }

    @Test
    public void aFailedReadIsNotCached() throws Exception {
        final InterfaceInfo info = new InterfaceInfo();
        // The COM info is set directly on the field, which skips the factory lookup.
        info._info = new InterfaceInfoCOM(new HalfReadableInfo());
        // The second pass shows the failed read was not cached: it reads the list again and fails
        // again, instead of returning a partial list or null.
        for(int i = 0; i < 2; ++i) {
            try {
                info.getProperties();
                fail("a half-read property list was returned");
            } catch(AutomationException e) {
                assertEquals("No member asString", e.getMessage());
            }
            try {
                info.getMethodInfo();
                fail("a half-read method list was returned");
            } catch(AutomationException e) {
                assertEquals("No member asString", e.getMessage());
            }
        }
    }

    @Test
    public void translatesProgIdAndClsid() throws Exception {
        assertEquals("TypeViewer.PropInfoCOM.1", InterfaceInfoFactory.getProgIdGivenClsid(PROP_CLSID));
        assertEquals(PROP_CLSID, InterfaceInfoFactory.getClsidAsStringGivenProgId("TypeViewer.PropInfoCOM.1"));
        try {
            // This CLSID has a class registered (it is bound by moniker below) but no ProgID, so
            // the reverse lookup fails.
            InterfaceInfoFactory.getProgIdGivenClsid("ce04602f-2c7c-4167-8c45-a1b8d55218bc");
            fail("a class without a ProgID gave one");
        } catch(AutomationException e) {
            assertEquals("No ProgID is registered for ce04602f-2c7c-4167-8c45-a1b8d55218bc", e.getMessage());
        }
    }

    @Test
    public void setAuthInfoPointsLookupsAtTheHost() throws Exception {
        InterfaceInfoFactory.setAuthInfo("typehost", "domain", "user", "secret");
        try {
            assertEquals("typehost", InterfaceInfoFactory._host);
            // The lookup still succeeds because the stub Dispatch only records the host and
            // creates the object in this process.
            assertEquals(PROP_CLSID, InterfaceInfoFactory.getInfoGivenCLSID(PROP_CLSID).getCLSID());
        } finally {
            InterfaceInfoFactory.setAuthInfo("localhost", null, null, null);
        }
    }

    @Test
    public void typeViewerObjectsAreUsedDirectly() throws Exception {
        final MacroViewer viewer = new MacroViewer("localhost");
        assertEquals("TypeViewer.PropInfoCOM.1", viewer.invokeMethodByName("getProgIdGivenClsid", new Object[] {PROP_CLSID}));
        // getActiveObject returns the most recently created live instance of the class, which is
        // the viewer from the line above.
        final MacroViewer running = MacroViewer.getActiveObject();
        assertEquals(PROP_CLSID, running.getClsidAsStringGivenProgId("TypeViewer.PropInfoCOM.1"));
        final VARInfoCOM prop = VARInfoCOM.bindUsingMoniker("TypeViewer.PropInfoCOM.1");
        assertEquals("", prop.getPropertyByName("Name"));
        assertEquals(0, ((int[]) MethodInfoCOM.bindUsingMoniker("clsid:ce04602f-2c7c-4167-8c45-a1b8d55218bc").getParams()).length);
        assertNull(new InterfaceInfoCOM("localhost").getMethods());
        // Only this reference is released; running is a separate reference and still answers
        // below.
        viewer.release();
        try {
            viewer.getProgIdGivenClsid(PROP_CLSID);
            fail("a released viewer answered");
        } catch(AutomationException e) {
            assertEquals("The COM object has been released", e.getMessage());
        }
        try {
            // An unknown member name comes back as NoSuchMethodException.
            running.invokeMethodByName("noSuchMethod", new Object[0]);
            fail("an unknown method was called");
        } catch(NoSuchMethodException e) {
            assertEquals("There is no method called noSuchMethod", e.getMessage());
        }
    }
}
