package coldfusion.runtime.com;

import coldfusion.runtime.ExpressionException;
import coldfusion.runtime.java.JavaProxy;

import com.linar.jintegra.Variant;

import java.lang.reflect.Method;
import java.util.Date;

import javax.servlet.jsp.PageContext;

/**
 * Maps host arguments to COM Variants for an object called through its Dispatch, with or without
 * type information, and arguments of a proxied Java object to its method's parameter types.
 */
public class ComUnknowObjTypeMapper extends ComObjectTypeMapper {

    // No initializer: ComObjectTypeMapper's static block may set it before this class's own
    // static initialization runs.
    private static ComUnknowObjTypeMapper instance;

    /**
     * Created on first use and kept for later calls.
     */
    public static ComUnknowObjTypeMapper getUnknowObjMapper() {
        if(instance == null) {
            instance = new ComUnknowObjTypeMapper();
        }
        return instance;
    }

    /**
     * Each argument as a Variant of the VARTYPE in the upper 16 bits of its parameter code; a
     * by-reference code gives a by-reference Variant. The code and the Variant are recorded for
     * unWrap.
     */
    public Variant[] map(final Object[] pArgs, final int[] types, final PageContext page, final int[] cfFuncRetVal, final Object[] obj) throws ExpressionException {
        final Variant[] variants = new Variant[pArgs.length];
        for(int i = 0; i < pArgs.length; ++i) {
            // The Variant keeps the by-reference flag in its type (for example 0x4003), while
            // toType casts to the type without it.
            variants[i] = new Variant("p" + i, types[i] >> 16 & 0xFFFF, toType(pArgs[i], types[i], i, page, false));
            // cfFuncRetVal and obj must be at least as long as pArgs.
            cfFuncRetVal[i] = types[i];
            obj[i] = variants[i];
        }
        return variants;
    }

    /**
     * After the call, each by-reference argument takes the new value of its Variant, in host form.
     */
    public void unWrap(final Object[] oldParms, final Object[] newParms, final int[] cfParms, final PageContext page) throws ExpressionException {
        for(int i = 0; i < oldParms.length; ++i) {
            // Only by-reference arguments are written back.
            if((cfParms[i] >> 16 & VT_BYREF) != 0) {
                // newParms[i] must be the Variant that map stored.
                oldParms[i] = Wrap(((Variant) newParms[i]).getVARIANT(), page, false);
            }
        }
    }

    /**
     * Without type information, each argument's VARTYPE follows its own value.
     */
    public Variant[] mapUnknownInfoObjDispatch(final Object[] pArgs, final PageContext pageContext) throws ExpressionException {
        final Variant[] variants = new Variant[pArgs.length];
        for(int i = 0; i < pArgs.length; ++i) {
            final Object arg = pArgs[i];
            // Order matters: Integer, Short, Long and Float are tested before Number, so any other
            // Number goes as R8. A value of none of these types goes as VARIANT.
            final int type = arg == null ? VT_NULL : arg instanceof String ? VT_BSTR : arg instanceof Integer ? VT_I4
                    : arg instanceof Short ? VT_I2 : arg instanceof Long ? VT_I8 : arg instanceof Float ? VT_R4
                    : arg instanceof Number ? VT_R8 : arg instanceof Boolean ? VT_BOOL : arg instanceof Date ? VT_DATE : VT_VARIANT;
            // An R8 is converted to double. A VARIANT goes through Wrap, so a ComProxy is passed
            // as its Dispatch. Null is passed as is, with VT_NULL.
            final Object value = type == VT_R8 ? (Object) ((Number) arg).doubleValue() : type == VT_VARIANT ? Wrap(arg, pageContext, false) : arg;
            variants[i] = new Variant("p" + i, type, value);
        }
        return variants;
    }

    /**
     * The arguments cast to the parameter types of the public method of that name and arity.
     */
    public Object[] mapUnknownInfoObjJavaProxy(final Object[] pArgs, final JavaProxy jproxy, final String methodname) throws ExpressionException {
        // The first public match of name and arity is used. getMethods returns methods in no fixed
        // order.
        final Method method = findMethod(jproxy.getObject().getClass(), methodname, pArgs.length);
        if(method == null) {
            throw new ExpressionException("No public method " + methodname + " takes " + pArgs.length + " arguments");
        }
        final Class[] types = method.getParameterTypes();
        final Object[] args = new Object[pArgs.length];
        // types has pArgs.length entries because the arity matched.
        for(int i = 0; i < pArgs.length; ++i) {
            args[i] = cu.cast(pArgs[i], types[i]);
        }
        return args;
    }

    /**
     * The public method of the name (in any case) and arity, or null.
     */
    static Method findMethod(final Class type, final String name, final int count) {
        // getMethods includes inherited public methods.
        final Method[] methods = type.getMethods();
        for(int i = 0; i < methods.length; ++i) {
            if(methods[i].getName().equalsIgnoreCase(name) && methods[i].getParameterCount() == count) {
                return methods[i];
            }
        }
        return null;
    }

    /**
     * One argument in the Java form of the VARTYPE of its parameter code: objects through Wrap,
     * other types through cu.cast, a type without a Java form unchanged.
     */
    static Object toType(final Object arg, final int code, final int index, final PageContext page, final boolean known) throws ExpressionException {
        // The by-reference flag is removed so a by-reference code casts like its plain type.
        final int type = code >> 16 & 0xFFFF & ~VT_BYREF;
        if(type == VT_DISPATCH || type == VT_UNKNOWN || type == VT_VARIANT) {
            // known chooses between the wrapper form and the Dispatch form.
            return Wrap(arg, page, known);
        }
        final Class javaType = javaType(type);
        if(javaType == null) {
            // A VARTYPE with no Java form goes through unchanged.
            return arg;
        }
        try {
            return cu.cast(arg, javaType);
        } catch(ExpressionException e) {
            // The index is 1-based and the full code is printed, for example "Argument 1 (four)
            // cannot be passed as [in]I4".
            throw new ExpressionException("Argument " + (index + 1) + " (" + arg + ") cannot be passed as " + getParamTypeInString(code));
        }
    }

    /**
     * VT_INT maps like VT_I4. Returns null for any VARTYPE not listed.
     */
    static Class javaType(final int type) {
        switch(type) {
            case VT_I2:
                return Short.TYPE;
            case VT_I4:
            case VT_INT:
                return Integer.TYPE;
            case VT_R4:
                return Float.TYPE;
            case VT_R8:
                return Double.TYPE;
            case VT_DATE:
                return Date.class;
            case VT_BSTR:
                return String.class;
            case VT_BOOL:
                return Boolean.TYPE;
            case VT_I8:
                return Long.TYPE;
            default:
                return null;
        }
    }
}
