/*
 * Converts values passed between ColdFusion and COM calls. Argument mapping and unwrapping are
 * forwarded to two shared mapper singletons, which the static initializer fetches when the class
 * loads. Wrap converts a single value according to its runtime type. Foreign objects and JavaProxy
 * values become ComProxy wrappers, ComProxy values are unwrapped, and ColdFusion arrays become
 * plain Object arrays of scalars or proxies. The static helpers decode packed COM type values: the
 * upper 16 bits hold the variant type and the low byte holds parameter flags such as in, out and
 * optional.
 */
package coldfusion.runtime.com;

import coldfusion.runtime.ExpressionException;
import coldfusion.runtime.java.ClassUtility;
import coldfusion.runtime.java.JavaProxy;

import com.linar.jintegra.Dispatch;
import com.linar.jintegra.Variant;
import com.linar.jintegra.VariantEnumeration;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.jsp.PageContext;

public class ComObjectTypeMapper implements ComObjectTypeMapperConstants {

    /**
     * Shared by every caller; Wrap uses it to try each ColdFusion array element against a sequence
     * of target types.
     */
    protected static ClassUtility cu;
    private static ComUnknowObjTypeMapper unknowMapper;
    private static ComKnowObjTypeMapper knowMapper;
    /**
     * Created on the first getMapper call and returned on every later call. An instance holds no
     * state of its own, because each instance method forwards to the static mappers.
     */
    private static ComObjectTypeMapper mapper;

    public ComObjectTypeMapper() {}

    public static ComObjectTypeMapper getMapper() {
        if(ComObjectTypeMapper.mapper == null) {
            ComObjectTypeMapper.mapper = new ComObjectTypeMapper();
        }
        return ComObjectTypeMapper.mapper;
    }

    /**
     * Shifts the variant type out of the upper 16 bits and tests bit 0x4. For example, flag
     * 0x00060000 gives type 6, so this returns true and isGetProperty (bit 0x2) also returns true.
     */
    public static boolean isPutProperty(final int flag) {
        final int type = flag >> 16 & 0xFFFF;
        return (type & 0x4) == 0x4;
    }

    public static boolean isGetProperty(final int flag) {
        final int type = flag >> 16 & 0xFFFF;
        return (type & 0x2) == 0x2;
    }

    /**
     * Uses the same decoding, testing bit 0x8; flag 0x00080000 gives type 8 and returns true.
     */
    public static boolean isPutRefProperty(final int flag) {
        final int type = flag >> 16 & 0xFFFF;
        return (type & 0x8) == 0x8;
    }

    /**
     * Each of the next four methods forwards unchanged to unknowMapper, so their results and
     * exceptions come from it.
     */
    public Variant[] mapUnknownInfoObjDispatch(final Object[] pArgs, final PageContext pageContext) throws ExpressionException {
        return ComObjectTypeMapper.unknowMapper.mapUnknownInfoObjDispatch(pArgs, pageContext);
    }

    public Object[] mapUnknownInfoObjJavaProxy(final Object[] pArgs, final JavaProxy jproxy, final String methodname) throws ExpressionException {
        return ComObjectTypeMapper.unknowMapper.mapUnknownInfoObjJavaProxy(pArgs, jproxy, methodname);
    }

    public Variant[] map(final Object[] pArgs, final int[] types, final PageContext page, final int[] cfFuncRetVal, final Object[] obj) throws ExpressionException {
        return ComObjectTypeMapper.unknowMapper.map(pArgs, types, page, cfFuncRetVal, obj);
    }

    public void unWrap(final Object[] oldParms, final Object[] newParms, final int[] cfParms, final PageContext page) throws ExpressionException {
        ComObjectTypeMapper.unknowMapper.unWrap(oldParms, newParms, cfParms, page);
    }

    /**
     * These two forward to knowMapper instead.
     */
    public Object[] mapKnownObj(final Object[] pArgs, final int[] types, final PageContext page, final Object[] obj) throws ExpressionException {
        return ComObjectTypeMapper.knowMapper.mapKnownObj(pArgs, types, page, obj);
    }

    public void unWrapKnownObj(final Object[] oldParms, final Object[] newParms, final int[] cfParms, final PageContext page) throws ExpressionException {
        ComObjectTypeMapper.knowMapper.unWrapKnownObj(oldParms, newParms, cfParms, page);
    }

    /**
     * Returns a replacement for returnval chosen by its runtime type. When no branch applies, it
     * returns returnval itself, for example a ColdFusion native value that is not an Array,
     * ComProxy or JavaProxy. Failures in the array, object and JavaProxy branches surface as
     * MethodExecutionException.
     */
    public static Object Wrap(final Object returnval, final PageContext pageContext, final boolean known) {
        Object retval = returnval;
        if(!ClassUtility.IsCFNativeType(returnval)) {
            if(returnval.getClass().isArray()) {
                // A primitive array holds only native values, so it passes through unchanged.
                if(returnval.getClass().getComponentType().isPrimitive()) {
                    return returnval;
                }
                // Filled one element at a time. If any element is a ColdFusion native value, the
                // loop stops and the original array is returned, discarding proxies already built;
                // for example, [objA, "x", objB] comes back unchanged.
                final ComProxy[] ArrayObj = new ComProxy[((Object[]) returnval).length];
                boolean bNative = false;
                for(int i = 0; i < ((Object[]) returnval).length; ++i) {
                    try {
                        // A JavaProxy element is unwrapped, so the ComProxy holds the underlying
                        // Java object rather than the proxy.
                        if(((Object[]) returnval)[i] instanceof JavaProxy) {
                            ArrayObj[i] = new ComProxy(((JavaProxy)((Object[]) returnval)[i]).getObject(), pageContext);
                        }
                        else if(ClassUtility.IsCFNativeType(((Object[]) returnval)[i])) {
                            bNative = true;
                            break;
                        }
                        else {
                            ArrayObj[i] = new ComProxy(new Dispatch(((Object[]) returnval)[i]), pageContext);
                        }
                    } catch(Exception e) {
                        throw new MethodExecutionException(e);
                    }
                }
                if(bNative) {
                    return returnval;
                }
                return ArrayObj;
            }
            else {
                try {
                    // First tries the value as a COM Dispatch. If that throws, the value is read
                    // as a variant enumeration and each item becomes its own ComProxy, so the
                    // caller receives an Enumeration instead of a single proxy.
                    retval = new ComProxy(new Dispatch(returnval), pageContext);
                } catch(Exception e) {
                    try {
                        final Enumeration<?> enumeration = new VariantEnumeration(returnval);
                        final Vector v = new Vector();
                        while(enumeration.hasMoreElements()) {
                            final ComProxy comProxy = new ComProxy(new Dispatch(enumeration.nextElement()), pageContext);
                            v.add(comProxy);
                        }
                        retval = v.elements();
                    } catch(Exception ex) {
                        // Throws with e, the Dispatch failure, so the reported cause is the first
                        // attempt rather than the enumeration failure.
                        throw new MethodExecutionException(e);
                    }
                }
            }
        }
        else if(returnval instanceof coldfusion.runtime.Array) {
            // Each element takes the first type in this order that cu.cast accepts: long, double,
            // float, short, int, boolean, Date, String, then a Dispatch-backed ComProxy, and
            // finally a ComProxy on the raw object. Because long is tried first, an element that
            // cu.cast can turn into a long arrives as a Long even when a later type would also
            // fit.
            final Object[] array = ((coldfusion.runtime.Array) returnval).toArray();
            final Object[] retArray = new Object[array.length];
            for(int i = 0; i < array.length; ++i) {
                try {
                    retArray[i] = (Long) ComObjectTypeMapper.cu.cast(array[i], Long.TYPE);
                } catch(ExpressionException e2) {
                    try {
                        retArray[i] = (Double) ComObjectTypeMapper.cu.cast(array[i], Double.TYPE);
                    } catch(ExpressionException e4) {
                        try {
                            retArray[i] = (Float) ComObjectTypeMapper.cu.cast(array[i], Float.TYPE);
                        } catch(ExpressionException e6) {
                            try {
                                retArray[i] = (Short) ComObjectTypeMapper.cu.cast(array[i], Short.TYPE);
                            } catch(ExpressionException e8) {
                                try {
                                    retArray[i] = (Integer) ComObjectTypeMapper.cu.cast(array[i], Integer.TYPE);
                                } catch(ExpressionException e10) {
                                    try {
                                        retArray[i] = (Boolean) ComObjectTypeMapper.cu.cast(array[i], Boolean.TYPE);
                                    } catch(ExpressionException e12) {
                                        try {
                                            // Only this step catches any Exception. The earlier
                                            // casts catch only ExpressionException, so any other
                                            // exception from them leaves the method.
                                            retArray[i] = (Date) ComObjectTypeMapper.cu.cast(array[i], Date.class);
                                        } catch(Exception e14) {
                                            try {
                                                retArray[i] = (String) ComObjectTypeMapper.cu.cast(array[i], String.class);
                                            } catch(ExpressionException e16) {
                                                try {
                                                    retArray[i] = new ComProxy(new Dispatch(array[i]), pageContext);
                                                } catch(Exception e17) {
                                                    try {
                                                        retArray[i] = new ComProxy(array[i], pageContext);
                                                    } catch(Exception ex2) {
                                                        // The wrapped cause is e17, the Dispatch failure,
                                                        // not ex2.
                                                        throw new MethodExecutionException(e17);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            retval = retArray;
        }
        else if(returnval instanceof ComProxy) {
            // known selects the form of the proxied object that is returned: getClassObj when
            // true, getDispatch otherwise.
            if(known) {
                retval = ((ComProxy) returnval).getClassObj();
            }
            else {
                retval = ((ComProxy) returnval).getDispatch();
            }
        }
        else if(returnval instanceof JavaProxy) {
            try {
                final Object obj = ((JavaProxy) returnval).getObject();
                // A J-Integra NativeObjRef is matched by class name and wrapped through Dispatch;
                // any other object goes to ComProxy as it is.
                if(obj.getClass().getName().equals("com.linar.jintegra.NativeObjRef")) {
                    retval = new ComProxy(new Dispatch(obj), pageContext);
                }
                else {
                    retval = new ComProxy(obj, pageContext);
                }
            } catch(Exception e) {
                throw new MethodExecutionException(e);
            }
        }
        return retval;
    }

    /**
     * Returns true when any entry's low byte has bit 0x10, the same bit that getParamTypeInString
     * prints as "optional". For example, {0x00030001, 0x00080011} returns true at the second
     * entry. An empty array returns false.
     */
    public static boolean hasOptionalArgs(final int[] cfParms) {
        for(int i = 0; i < cfParms.length; ++i) {
            final int comType = cfParms[i];
            final int low = comType & 0xFF;
            final boolean optional = (low & 0x10) != 0x0;
            if(optional) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps only bits 8 to 15. For a 16-bit variant type such as 0x4003, this gives 0x4000 and
     * getLowBits gives 0x03; bits above 15 are dropped.
     */
    public static int getHighBits(final int val) {
        return val & 0xFF00;
    }

    public static int getLowBits(final int val) {
        return val & 0xFF;
    }

    /**
     * Builds a readable form of a packed parameter type. Flag names appear in a fixed order
     * (byref, out, retval, in, optional, lcid) inside brackets, followed by the variant type name
     * from the upper 16 bits. For example, 0x00080011 gives type 8 and low byte 0x11, producing
     * "[in,optional]BSTR". With no flags set, only the type name is returned.
     */
    public static String getParamTypeInString(final int comType) {
        final StringBuffer paramType = new StringBuffer();
        final int type = comType >> 16 & 0xFFFF;
        final int low = comType & 0xFF;
        final boolean byRef = (type & VT_BYREF) != 0x0;
        if(byRef) {
            paramType.append("byref,");
        }
        final boolean out = (low & 0x2) != 0x0;
        if(out) {
            paramType.append("out,");
        }
        final boolean retVal = (low & 0x8) != 0x0;
        if(retVal) {
            paramType.append("retval,");
        }
        final boolean in = (low & 0x1) != 0x0;
        if(in) {
            paramType.append("in,");
        }
        final boolean optional = (low & 0x10) != 0x0;
        if(optional) {
            paramType.append("optional,");
        }
        final boolean lcid = (low & 0x4) != 0x0;
        if(lcid) {
            paramType.append("lcid,");
        }
        if(paramType.length() > 0) {
            paramType.deleteCharAt(paramType.length() - 1).append("]").insert(0, '[');
        }
        // Matches the full 16-bit type, so a value with flag bits in the high byte misses every
        // case and falls to default.
        switch(type) {
            case 0: {
                paramType.append("EMPTY");
                break;
            }
            case 1: {
                paramType.append("NULL");
                break;
            }
            case 2: {
                paramType.append("I2");
                break;
            }
            case 3: {
                paramType.append("I4");
                break;
            }
            case 4: {
                paramType.append("R4");
                break;
            }
            case 5: {
                paramType.append("R8");
                break;
            }
            case 6: {
                paramType.append("CY");
                break;
            }
            case 7: {
                paramType.append("DATE");
                break;
            }
            case 8: {
                paramType.append("BSTR");
                break;
            }
            case 9: {
                paramType.append("DISPATCH");
                break;
            }
            case 10: {
                paramType.append("ERROR");
                break;
            }
            case 11: {
                paramType.append("BOOL");
                break;
            }
            case 12: {
                paramType.append("VARIANT");
                break;
            }
            case 13: {
                paramType.append("UNKNOWN");
                break;
            }
            case 16: {
                paramType.append("I1");
                break;
            }
            case 17: {
                paramType.append("UI1");
                break;
            }
            case 18: {
                paramType.append("UI2");
                break;
            }
            case 19: {
                paramType.append("UI4");
                break;
            }
            case 20: {
                paramType.append("I8");
                break;
            }
            case 21: {
                paramType.append("UI8");
                break;
            }
            case 22: {
                paramType.append("INT");
                break;
            }
            case 23: {
                paramType.append("UINT");
                break;
            }
            case 24: {
                paramType.append("VOID");
                break;
            }
            case 25: {
                paramType.append("HRESULT");
                break;
            }
            case 27: {
                paramType.append("SAFEARRAY");
                break;
            }
            case 29: {
                paramType.append("USERDEFINED");
                break;
            }
            case 30: {
                paramType.append("LPSTR");
                break;
            }
            case 31: {
                paramType.append("LPWSTR");
                break;
            }
            default: {
                final int jHighBit = getHighBits(type);
                final int jLowBit = getLowBits(type);
                // Only the low byte is decoded again, so flag bits in the high byte are ignored,
                // e.g. 0x4003 gives "I4". Flagged values without their own case, such as 0x400E,
                // recurse, reach default again and end as "Unknown Type 14".
                if(jHighBit != 0 && ((jLowBit >= 0 && jLowBit <= 31) || jLowBit == 36 || (jLowBit >= 64 && jLowBit <= 72) || jLowBit == 75)) {
                    // Shifting the low byte back into the upper half leaves the new low byte zero,
                    // so the recursive call adds no second flag prefix and appends only the type
                    // name.
                    paramType.append(getParamTypeInString(jLowBit << 16));
                    break;
                }
                // Reached for unlisted plain types such as 14, 26 or 28, and for flagged types
                // whose low byte falls outside the accepted ranges; for example, 0x4020 gives
                // "Unknown Type 32".
                paramType.append("Unknown Type " + jLowBit);
                break;
            }
        }
        return paramType.toString();
    }

    static {
        // Runs once when the class loads, before any of its methods, so the forwarding methods
        // find both mappers already fetched; getMapper creates mapper later, on demand.
        ComObjectTypeMapper.cu = new ClassUtility();
        ComObjectTypeMapper.unknowMapper = ComUnknowObjTypeMapper.getUnknowObjMapper();
        ComObjectTypeMapper.knowMapper = ComKnowObjTypeMapper.getKnowObjMapper();
        ComObjectTypeMapper.mapper = null;
    }
}
