package coldfusion.runtime.com;

import coldfusion.runtime.ExpressionException;

import java.lang.reflect.Array;

import javax.servlet.jsp.PageContext;

/**
 * Maps host arguments to Java values for the Java wrapper class of a known COM object: a
 * by-reference value goes in a one-element array, as the wrappers' holders are.
 */
public class ComKnowObjTypeMapper extends ComObjectTypeMapper {

    // No initializer, as in ComUnknowObjTypeMapper.
    private static ComKnowObjTypeMapper instance;

    /**
     * Created on first use and kept for later calls.
     */
    public static ComKnowObjTypeMapper getKnowObjMapper() {
        if(instance == null) {
            instance = new ComKnowObjTypeMapper();
        }
        return instance;
    }

    /**
     * Each argument in the Java form of its parameter code, recorded in obj for unWrapKnownObj.
     */
    public Object[] mapKnownObj(final Object[] pArgs, final int[] types, final PageContext page, final Object[] obj) throws ExpressionException {
        for(int i = 0; i < pArgs.length; ++i) {
            // With known set to true, object values are wrapped in the form the wrapper classes
            // take.
            final Object value = ComUnknowObjTypeMapper.toType(pArgs[i], types[i], i, page, true);
            if((types[i] >> 16 & VT_BYREF) != 0) {
                // The by-reference flag is removed to find the element type. For example, 0x4003
                // becomes 3 (VT_I4), so the holder is an int[1].
                final Class type = ComUnknowObjTypeMapper.javaType(types[i] >> 16 & 0xFFFF & ~VT_BYREF);
                // A VARTYPE with no Java form gets an Object[1] holder.
                obj[i] = Array.newInstance(type == null ? Object.class : type, 1);
                // Array.set unboxes the value when the holder is a primitive array.
                Array.set(obj[i], 0, value);
            }
            else {
                obj[i] = value;
            }
        }
        // The same obj array is returned, filled in place. It must be at least as long as pArgs.
        return obj;
    }

    /**
     * After the call, each by-reference argument takes its holder's new value, in host form.
     */
    public void unWrapKnownObj(final Object[] oldParms, final Object[] newParms, final int[] cfParms, final PageContext page) throws ExpressionException {
        for(int i = 0; i < oldParms.length; ++i) {
            // Only by-reference arguments are written back. The others keep their original host
            // value.
            if((cfParms[i] >> 16 & VT_BYREF) != 0) {
                // newParms[i] must still be the holder that mapKnownObj made.
                oldParms[i] = Wrap(Array.get(newParms[i], 0), page, true);
            }
        }
    }
}
