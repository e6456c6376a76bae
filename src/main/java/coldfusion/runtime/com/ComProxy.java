/*
 * Wraps one COM object, or one plain Java object, behind the host's Invokable call. The first
 * constructor resolves a ProgID or braced CLSID, creates or attaches to the object, builds the
 * Java wrapper of a known object, and reads the member table from type information. The second
 * constructor takes an existing Dispatch or Java object. invoke then takes one of four paths: the
 * Java proxy, an untyped Dispatch call, the known wrapper, or a typed Dispatch call. The last two
 * copy by-reference results back into the caller's argument array; after release, calls fail, as
 * the tests show.
 */
package coldfusion.runtime.com;

import coldfusion.runtime.Invokable;
import coldfusion.runtime.java.JavaProxy;

import com.dorrotor.typeInfo.InterfaceInfo;
import com.dorrotor.typeInfo.InterfaceInfoFactory;
import com.dorrotor.typeInfo.MethodInfo;
import com.linar.jintegra.Cleaner;
import com.linar.jintegra.Dispatch;
import com.linar.jintegra.RemoteObjRef;
import com.linar.jintegra.Variant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.servlet.jsp.PageContext;

/**
 * A COM object as the host calls it: members are found by name in the object's type information
 * and called through its Dispatch, or through the Java wrapper class of a known object. A plain
 * Java object is proxied directly.
 */
public class ComProxy implements Invokable {

    private static final String IID_IDISPATCH = "00020400-0000-0000-c000-000000000046";

    /**
     * Null when the proxy wraps a plain Java object; javaProxy is set instead.
     */
    private Dispatch dispatch;
    // The Java wrapper of a known object.
    private Object classObj;
    private JavaProxy javaProxy;
    /**
     * Null when no type information was found, which sends invoke down the untyped Dispatch path,
     * where every call is made as a plain method call of kind 1.
     */
    private MethodInfo[] methods;

    /**
     * Creates (CREATE) or connects to (CONNECT) the object of a ProgID or braced CLSID, on the
     * server given, else on this machine.
     */
    public ComProxy(final String className, final String context, final String server, final String domain,
            final String username, final String password, final String action, final PageContext pageContext) {
        try {
            String host = "localhost";
            // A server, or a remote context, makes host that server and registers the domain, user
            // name and password for it.
            if("remote".equalsIgnoreCase(context) || server != null) {
                // The credentials become the default ones, used by the Dispatch below too.
                host = server;
                InterfaceInfoFactory.setAuthInfo(server, domain, username, password);
            }
            // A braced CLSID loses its first and last characters, so "{abc}" becomes "abc"; a
            // ProgID is looked up instead.
            final String clsid = className.startsWith("{") ? className.substring(1, className.length() - 1)
                    : InterfaceInfoFactory.getClsidAsStringGivenProgId(className);
            if("CREATE".equals(action)) {
                dispatch = new Dispatch(clsid, IID_IDISPATCH, host, null);
            }
            else if("CONNECT".equals(action)) {
                dispatch = Dispatch.getActiveObject(clsid);
            }
            else {
                throw new IllegalArgumentException("Unknown action " + action);
            }
            // The map is keyed by the name as given, so either a ProgID or a braced CLSID can find
            // the wrapper class.
            final String known = new KnownObjectClassMap().get(className);
            if(known != null) {
                // The wrapper class needs a public constructor taking Object, and it receives this
                // proxy's Dispatch.
                classObj = Class.forName(known).getConstructor(Object.class).newInstance(dispatch);
            }
            readTypeInfo(InterfaceInfoFactory.getInfoGivenCLSID(clsid));
        } catch(ComObjectInstantiationException e) {
            // Rethrown as it is so that an instantiation error is not wrapped twice.
            throw e;
        } catch(Exception e) {
            // Any other failure, such as the unknown action above, becomes the cause.
            throw new ComObjectInstantiationException(e);
        }
    }

    /**
     * A Dispatch is wrapped as a COM object; any other object is proxied as a Java object.
     */
    public ComProxy(final Object obj, final PageContext pageContext) throws Exception {
        if(obj instanceof Dispatch) {
            dispatch = (Dispatch) obj;
            readTypeInfo(InterfaceInfoFactory.getInfoGivenIDispatch(dispatch));
        }
        else {
            javaProxy = new JavaProxy(obj);
        }
    }

    private void readTypeInfo(final InterfaceInfo info) throws Exception {
        if(info != null) {
            methods = info.getMethodInfo();
            // The info is released right after its member table is read; only that table is kept.
            info.release();
        }
    }

    public Object invoke(final String methodName, final Object[] args, final PageContext pageContext) throws Throwable {
        final ComObjectTypeMapper mapper = ComObjectTypeMapper.getMapper();
        // A plain Java object: the arguments are cast to the parameter types of the public method
        // with that name and argument count, which is found again here to make the call. When
        // there is no such method, the mapper fails with an ExpressionException.
        if(javaProxy != null) {
            final Object[] values = mapper.mapUnknownInfoObjJavaProxy(args, javaProxy, methodName);
            final Method method = ComUnknowObjTypeMapper.findMethod(javaProxy.getObject().getClass(), methodName, args.length);
            return ComObjectTypeMapper.Wrap(call(method, javaProxy.getObject(), values), pageContext, false);
        }
        if(methods == null) {
            final Variant[] values = mapper.mapUnknownInfoObjDispatch(args, pageContext);
            return ComObjectTypeMapper.Wrap(callDispatch(methodName, 1, values), pageContext, false);
        }
        // A property is read with no argument and written with one.
        MethodInfo member = null;
        // A name match whose get flag agrees with the argument count ends the search; otherwise
        // the last name match is used. For a property Count with get and put entries, no arguments
        // stop at the get entry, and one argument passes it and reaches the put entry.
        for(int i = 0; i < methods.length; ++i) {
            if(methods[i].getName().equalsIgnoreCase(methodName)) {
                member = methods[i];
                if(ComObjectTypeMapper.isGetProperty(member.getFlag()) == (args.length == 0)) {
                    break;
                }
            }
        }
        if(member == null) {
            throw new MethodExecutionException(new NoSuchMethodException("The COM object has no member " + methodName));
        }
        final int[] types = member.getParams();
        // More arguments than parameters is an error; fewer are allowed only when hasOptionalArgs
        // accepts the codes of the parameters left out. For twice, with one [byref,out,in]I4
        // parameter and no arguments, the message reads twice([byref,out,in]I4) cannot be called
        // with 0 arguments.
        if(args.length > types.length || (args.length < types.length
                && !ComObjectTypeMapper.hasOptionalArgs(Arrays.copyOfRange(types, args.length, types.length)))) {
            final StringBuffer params = new StringBuffer();
            for(int i = 0; i < types.length; ++i) {
                params.append(i > 0 ? ", " : "").append(ComObjectTypeMapper.getParamTypeInString(types[i]));
            }
            throw new MethodExecutionException(new NoSuchMethodException(member.getName() + "(" + params
                    + ") cannot be called with " + args.length + " arguments"));
        }
        final int flag = member.getFlag();
        // The call kind is 2 for a property read, 4 for a write, 8 for a by-reference write and 1
        // for a method; the same value is passed to Dispatch.invoke.
        final int kind = ComObjectTypeMapper.isGetProperty(flag) ? 2 : ComObjectTypeMapper.isPutProperty(flag) ? 4
                : ComObjectTypeMapper.isPutRefProperty(flag) ? 8 : 1;
        // Sized to the parameter count, so the mappers below fill only the leading args.length
        // slots.
        final Object[] values = new Object[types.length];
        // Missing optional arguments go as the missing-argument Variant.
        for(int i = args.length; i < types.length; ++i) {
            values[i] = new Variant("p" + i, 10, 2147614724L);
        }
        if(classObj != null) {
            // Fills values in place, with plain values or with one-element holders for
            // by-reference parameters.
            mapper.mapKnownObj(args, types, pageContext, values);
            // A read calls get plus the member name, a method calls its own name, and either kind
            // of write calls set plus the name; findMethod ignores case and must match the full
            // parameter count.
            final String name = kind == 2 ? "get" + member.getName() : kind == 1 ? member.getName() : "set" + member.getName();
            final Object result = call(ComUnknowObjTypeMapper.findMethod(classObj.getClass(), name, types.length), classObj, values);
            // Must follow the call: it copies each holder's new value back into the caller's args,
            // which is how the caller sees by-reference results.
            mapper.unWrapKnownObj(args, values, types, pageContext);
            return ComObjectTypeMapper.Wrap(result, pageContext, true);
        }
        final int[] codes = new int[types.length];
        // Each leading slot becomes a Variant, and codes keeps the parameter codes that unWrap
        // checks for the by-reference flag.
        mapper.map(args, types, pageContext, codes, values);
        // values holds only Variants here, so it is copied into a Variant[] for the Dispatch call.
        final Object result = callDispatch(member.getName(), kind, Arrays.copyOf(values, values.length, Variant[].class));
        mapper.unWrap(args, values, codes, pageContext);
        return ComObjectTypeMapper.Wrap(result, pageContext, false);
    }

    private Object callDispatch(final String name, final int kind, final Variant[] values) {
        try {
            // The dispatch id is looked up by name on every call, and the raw value of the result
            // Variant is returned for Wrap.
            return dispatch.invoke(name, dispatch.getDispatchIdOfName(name), kind, values).getVARIANT();
        } catch(Exception e) {
            throw new MethodExecutionException(e);
        }
    }

    private static Object call(final Method method, final Object target, final Object[] values) {
        try {
            return method.invoke(target, values);
        } catch(InvocationTargetException e) {
            // The target's own exception becomes the cause, rather than the reflection wrapper.
            throw new MethodExecutionException(e.getCause());
        } catch(Exception e) {
            throw new MethodExecutionException(e);
        }
    }

    /**
     * Releases the Dispatch and a known object's wrapper.
     */
    public void release() {
        // A known wrapper that is a remote reference holds its own Dispatch, which is released
        // before the proxy's.
        if(classObj instanceof RemoteObjRef) {
            Cleaner.release(((RemoteObjRef) classObj).getJintegraDispatch());
        }
        Cleaner.release(dispatch);
    }

    public Object getClassObj() {
        return classObj;
    }

    public Dispatch getDispatch() {
        return dispatch;
    }
}
