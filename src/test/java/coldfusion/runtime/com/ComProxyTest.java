/*
 * Calls members through ComProxy: a known object through its wrapper class, and type-information
 * objects through their Dispatch. It also checks the errors raised for a wrong argument count and
 * for an unknown member.
 */
package coldfusion.runtime.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import coldfusion.runtime.Invokable;

import com.dorrotor.typeInfo.MacroViewer;

import java.util.HashMap;

import org.junit.Test;

public class ComProxyTest {

    static final String PROP_CLSID = "7f1484e6-0340-4ee8-a00d-b7a6e1d93213";

    static Invokable create(final String className) throws Throwable {
        return new ComProxyFactory().getProxy(className, new HashMap());
    }

    @Test
    public void knownObjectIsCalledThroughItsWrapper() throws Throwable {
        final ComProxy viewer = (ComProxy) create("TypeViewer.MacroViewer.1");
        assertTrue(viewer.getClassObj() instanceof MacroViewer);
        // The unbraced CLSID is passed as a plain string.
        assertEquals("TypeViewer.PropInfoCOM.1", viewer.invoke("getProgIdGivenClsid", new Object[] {PROP_CLSID}, null));
        // Member names are matched regardless of case, and the returned COM object comes back as a
        // proxy.
        final Object info = viewer.invoke("GETINFOGIVENPROGID", new Object[] {"TypeViewer.PropInfoCOM.1"}, null);
        final Object methods = ((Invokable) info).invoke("getMethods", new Object[0], null);
        // An array result comes back as a ComProxy array, here of four members.
        assertEquals(4, ((ComProxy[]) methods).length);
        assertEquals("getFlag", ((ComProxy[]) methods)[1].invoke("getName", new Object[0], null));
    }

    @Test
    public void typeInfoObjectCallsMethodsAndProperties() throws Throwable {
        assertEquals("", create("TypeViewer.PropInfoCOM.1").invoke("getName", new Object[0], null));
        final Invokable counter = create("Test.Counter.1");
        // One argument makes this a property write, and the string "21" is cast to an int.
        counter.invoke("count", new Object[] {"21"}, null);
        assertEquals(21, counter.invoke("Count", new Object[0], null));
        final Object[] args = {5};
        counter.invoke("twice", args, null);
        // twice takes its argument by reference, so the caller's array receives 10.
        assertEquals(10, args[0]);
    }

    @Test
    public void wrongCountOrUnknownMemberNamesTheMember() throws Throwable {
        final Invokable counter = create("Test.Counter.1");
        try {
            counter.invoke("twice", new Object[0], null);
            fail("called with too few arguments");
        } catch(MethodExecutionException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("twice([byref,out,in]I4) cannot be called with 0 arguments"));
        }
        try {
            counter.invoke("reset", new Object[0], null);
            fail("called an unknown member");
        } catch(MethodExecutionException e) {
            // The error names the missing member.
            assertTrue(e.getMessage(), e.getMessage().contains("reset"));
        }
    }
}
