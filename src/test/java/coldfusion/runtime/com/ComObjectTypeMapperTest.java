/*
 * Checks the static helpers and the mapper instance: how parameter codes are read and printed, and
 * how Wrap turns COM objects, arrays and enumerations into proxies and back. It also checks how
 * arguments are mapped to Java values and Variants. The tests use Counter and objects created
 * through ComProxyTest.create.
 */
package coldfusion.runtime.com;

import static coldfusion.runtime.com.ComObjectTypeMapper.Wrap;
import static coldfusion.runtime.com.ComObjectTypeMapper.getParamTypeInString;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import coldfusion.runtime.Array;
import coldfusion.runtime.ExpressionException;
import coldfusion.runtime.java.JavaProxy;

import com.dorrotor.typeInfo.MacroViewer;
import com.dorrotor.typeInfo.MethodInfo;
import com.linar.jintegra.Dispatch;
import com.linar.jintegra.Variant;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;

import org.junit.Test;

public class ComObjectTypeMapperTest {

    private final ComObjectTypeMapper mapper = ComObjectTypeMapper.getMapper();

    @Test
    public void readsTypeCodes() {
        // The VARTYPE sits in the upper 16 bits and the flags in the low byte: 3 is I4, 0x11
        // prints as in,optional and 1 prints as in.
        assertEquals("[in,optional]I4", getParamTypeInString(3 << 16 | 0x11));
        assertEquals("[out,retval,lcid]BSTR", getParamTypeInString(8 << 16 | 0xE));
        // 0x4003 is VT_BYREF plus I4, printed with a byref prefix.
        assertEquals("[byref,in]I4", getParamTypeInString(0x4003 << 16 | 1));
        assertEquals("Unknown Type 14", getParamTypeInString(14 << 16));
        assertEquals("[byref]Unknown Type 14", getParamTypeInString(0x400E << 16));
        // The property flags are read from the upper bits: 2 means get, 4 put and 8 put by
        // reference.
        assertTrue(ComObjectTypeMapper.isGetProperty(2 << 16));
        assertFalse(ComObjectTypeMapper.isGetProperty(1 << 16));
        assertTrue(ComObjectTypeMapper.isPutProperty(4 << 16));
        assertTrue(ComObjectTypeMapper.isPutRefProperty(8 << 16));
        assertFalse(ComObjectTypeMapper.isPutRefProperty(4 << 16));
        assertTrue(ComObjectTypeMapper.hasOptionalArgs(new int[] {3 << 16 | 1, 3 << 16 | 0x11}));
        // 0x10 in the upper bits does not count as optional, so hasOptionalArgs reads that flag
        // from the low byte.
        assertFalse(ComObjectTypeMapper.hasOptionalArgs(new int[] {0x10 << 16 | 1}));
        assertEquals(0x1200, ComObjectTypeMapper.getHighBits(0x1234));
        assertEquals(0x34, ComObjectTypeMapper.getLowBits(0x1234));
        assertEquals(3, MethodInfo.HIWORD(0x00030002));
        assertEquals(2, MethodInfo.LOWORD(0x00030002));
    }

    @Test
    public void wrapsComObjectsArraysAndEnumerations() {
        final Counter counter = new Counter();
        assertTrue(Wrap(counter, null, false) instanceof ComProxy);
        // An array made only of COM objects, raw or inside a JavaProxy, becomes a ComProxy array.
        assertEquals(2, ((ComProxy[]) Wrap(new Object[] {counter, new JavaProxy(counter)}, null, false)).length);
        final Object[] mixed = {counter, "text"};
        // A single value that is not a COM object leaves the whole array as it was.
        assertSame(mixed, Wrap(mixed, null, false));
        final int[] codes = {5 << 16 | 1};
        assertSame(codes, Wrap(codes, null, false));
        // The elements of an enumeration come back wrapped.
        final Enumeration<?> items = (Enumeration<?>) Wrap(Collections.enumeration(Arrays.asList(counter)), null, false);
        assertTrue(items.nextElement() instanceof ComProxy);
        assertFalse(items.hasMoreElements());
    }

    @Test
    public void wrapsHostArrayElementsByFirstTypeThatCasts() {
        final Array array = new Array();
        final Date date = new Date();
        array.addAll(Arrays.asList(7, 1.5, "yes", date, "text", new Counter()));
        final Object[] wrapped = (Object[]) Wrap(array, null, false);
        // 7 comes back as 7L, 1.5 as a Double and "yes" as true, while the date and the plain text
        // are unchanged.
        assertArrayEquals(new Object[] {7L, 1.5, true, date, "text"}, Arrays.copyOf(wrapped, 5));
        assertTrue(wrapped[5] instanceof ComProxy);
    }

    @Test
    public void unwrapsKnownAndUnknownProxiesAndProxiesJavaObjects() throws Throwable {
        final ComProxy viewer = (ComProxy) ComProxyTest.create("TypeViewer.MacroViewer.1");
        // With known set to true, a proxy yields its wrapper object; with false, it yields its
        // Dispatch.
        assertTrue(Wrap(viewer, null, true) instanceof MacroViewer);
        assertSame(viewer.getDispatch(), Wrap(viewer, null, false));
        final ComProxy list = (ComProxy) Wrap(new JavaProxy(new java.util.ArrayList<Object>()), null, false);
        list.invoke("add", new Object[] {"item"}, null);
        // Names reach the Java object regardless of case, so SIZE calls size.
        assertEquals(1, list.invoke("SIZE", new Object[0], null));
    }

    @Test
    public void mapsArgumentsForKnownAndUnknownObjects() throws Throwable {
        // The first code is a by-reference I4 and the second a BSTR passed in.
        final int[] types = {0x4003 << 16 | 3, 8 << 16 | 1};
        final Object[] args = {"4", 5};
        final Object[] obj = new Object[2];
        mapper.mapKnownObj(args, types, null, obj);
        // "4" goes into a one-element int holder, and 5 becomes the string "5".
        assertArrayEquals(new int[] {4}, (int[]) obj[0]);
        assertEquals("5", obj[1]);
        ((int[]) obj[0])[0] = 9;
        // Only the by-reference slot is copied back, so args becomes 9 and 5.
        mapper.unWrapKnownObj(args, obj, types, null);
        assertArrayEquals(new Object[] {9, 5}, args);
        try {
            mapper.map(new Object[] {"four"}, new int[] {3 << 16 | 1}, null, new int[1], new Object[1]);
            fail("mapped text to I4");
        } catch(ExpressionException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Argument 1 (four) cannot be passed as [in]I4"));
        }
        final ComProxy counter = (ComProxy) ComProxyTest.create("Test.Counter.1");
        final Variant[] variants = mapper.mapUnknownInfoObjDispatch(new Object[] {"s", 2, counter}, null);
        // With no type information, 2 travels as an I4 and the proxy travels as its Dispatch.
        assertEquals(2, variants[1].getVARIANT());
        assertSame(counter.getDispatch(), variants[2].getVARIANT());
        assertTrue(variants[2].getVARIANT() instanceof Dispatch);
    }
}
