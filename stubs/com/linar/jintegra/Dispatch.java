package com.linar.jintegra;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Replacement for the bridge's COM object reference. Here a COM object is a Java object in this
 * process: its class is registered for a CLSID in the Registry, calls by vtable slot go through
 * the InterfaceDesc of the IID, and late-bound calls by name go to its public methods.
 */
public class Dispatch
{
	/** Every Dispatch not yet released; those created by CLSID form the running-object table. */
	private static final Set<Dispatch> live = Collections.newSetFromMap(new WeakHashMap<Dispatch, Boolean>());
	private static long created;

	private long order;

	private Object object;
	private String clsid;
	private String iid;
	private String host;
	private AuthInfo authInfo;
	private boolean released;
	private final Map<Object, String> listeners = new HashMap<>();

	public Dispatch()
	{
	}

	/** A new instance of the class registered for the CLSID; the host is kept, the object lives here. */
	public Dispatch(String clsid, String iid, String host, AuthInfo authInfo) throws IOException
	{
		final Class<?> type = Registry.getType(clsid);
		if(type == null) {
			throw new AutomationException("Class not registered: " + clsid);
		}
		try {
			this.object = type.getConstructor().newInstance();
		} catch(ReflectiveOperationException e) {
			throw new AutomationException("Cannot create " + clsid + ": " + e);
		}
		this.clsid = clsid;
		this.iid = iid;
		this.host = host;
		this.authInfo = authInfo != null ? authInfo : AuthInfo.defaultInfo;
		register();
	}

	public Dispatch(Object object) throws IOException
	{
		this(object, null);
	}

	/** Wraps an existing COM object (given a Dispatch, its object); plain values are refused. */
	public Dispatch(Object object, String iid) throws IOException
	{
		final Object target = object instanceof Dispatch ? ((Dispatch) object).object : object;
		if(target == null || target instanceof String || target instanceof Number || target instanceof Boolean
				|| target instanceof Date || target.getClass().isArray() || target instanceof Enumeration || target instanceof Iterator) {
			throw new AutomationException("Not a COM object: " + object);
		}
		this.object = target;
		this.iid = iid;
		register();
	}

	private void register()
	{
		synchronized(live) {
			order = ++created;
			live.add(this);
		}
	}

	static List<Dispatch> live()
	{
		synchronized(live) {
			return new ArrayList<>(live);
		}
	}

	void release()
	{
		released = true;
		synchronized(live) {
			live.remove(this);
		}
	}

	/** The running instance of the class created last: a new reference to it. */
	public static Dispatch getActiveObject(String clsid) throws IOException
	{
		Dispatch running = null;
		for(Dispatch dispatch : live()) {
			if(clsid.equalsIgnoreCase(dispatch.clsid) && (running == null || dispatch.order > running.order)) {
				running = dispatch;
			}
		}
		if(running == null) {
			throw new AutomationException("No running object of " + clsid);
		}
		return new Dispatch(running);
	}

	/** "clsid:CLSID" or a ProgID gives a new instance. */
	public static Dispatch bindUsingMoniker(String name) throws IOException
	{
		final String clsid = name.regionMatches(true, 0, "clsid:", 0, 6) ? name.substring(6) : Registry.getClsid(name);
		return new Dispatch(clsid, null, "localhost", null);
	}

	private Object target() throws AutomationException
	{
		if(released || object == null) {
			throw new AutomationException(released ? "The COM object has been released" : "No COM object is bound");
		}
		return object;
	}

	/** Checks that the object has every member recorded for the IID. */
	public void queryInterface() throws IOException
	{
		final InterfaceDesc desc = InterfaceDesc.get(iid);
		for(int i = 0; desc != null && i < desc.members.length; ++i) {
			try {
				target().getClass().getMethod(desc.members[i].name, desc.members[i].types);
			} catch(NoSuchMethodException e) {
				throw new AutomationException("No such interface " + iid + ": " + e.getMessage());
			}
		}
	}

	/** Calls the member recorded at the slot: inputs in, the result into the out holder's element 0. */
	protected void vtblInvoke(String name, int slot, Object[] params) throws IOException
	{
		final InterfaceDesc desc = InterfaceDesc.get(iid);
		if(desc == null || slot < desc.firstSlot || slot - desc.firstSlot >= desc.members.length) {
			throw new AutomationException("No member at slot " + slot + " of " + iid);
		}
		final MemberDesc member = desc.members[slot - desc.firstSlot];
		final List<Object> inputs = new ArrayList<>();
		Object holder = null;
		for(int i = 0; i < params.length; ++i) {
			if(member.params[i].isInput()) {
				inputs.add(params[i] instanceof Dispatch ? ((Dispatch) params[i]).object : params[i]);
			}
			else {
				holder = params[i];
			}
		}
		final Object result;
		try {
			result = call(target().getClass().getMethod(member.name, member.types), inputs.toArray());
		} catch(NoSuchMethodException e) {
			throw new AutomationException("No member " + member.name);
		}
		if(holder != null && result != null) {
			Array.set(holder, 0, result);
		}
	}

	public int getDispatchIdOfName(String name) throws NoSuchFieldException, IOException
	{
		find(name, 0, -1);
		return name.toLowerCase().hashCode();
	}

	/**
	 * A late-bound call: flags 1 method, 2 property get, 4 put, 8 put by reference. By-reference
	 * values go in one-element arrays and take the new value back; type 10 passes as null.
	 */
	public Variant invoke(String name, int dispId, long flags, Variant[] params) throws NoSuchFieldException, IOException
	{
		final Method method = find(name, flags, params.length);
		final Object[] args = new Object[params.length];
		for(int i = 0; i < params.length; ++i) {
			Object value = params[i].type == 10 ? null : params[i].value;
			value = value instanceof Dispatch ? ((Dispatch) value).object : value;
			if((params[i].type & 0x4000) != 0) {
				args[i] = Array.newInstance(method.getParameterTypes()[i].getComponentType(), 1);
				Array.set(args[i], 0, value);
			}
			else {
				args[i] = value;
			}
		}
		final Object result = call(method, args);
		for(int i = 0; i < params.length; ++i) {
			if((params[i].type & 0x4000) != 0) {
				params[i].value = Array.get(args[i], 0);
			}
		}
		return new Variant("result", 12, result);
	}

	/** The public method of that name for the kind of call (0: any kind) and count (-1: any). */
	private Method find(String name, long flags, int count) throws NoSuchFieldException, IOException
	{
		final String[] names = flags == 0 ? new String[] {name, "get" + name, "set" + name}
				: flags == 1 ? new String[] {name} : flags == 2 ? new String[] {"get" + name, name} : new String[] {"set" + name};
		for(Method method : target().getClass().getMethods()) {
			for(String candidate : names) {
				if(method.getName().equalsIgnoreCase(candidate) && (count < 0 || method.getParameterCount() == count)) {
					return method;
				}
			}
		}
		throw new NoSuchFieldException(name);
	}

	private Object call(Method method, Object[] args) throws IOException
	{
		try {
			return method.invoke(target(), args);
		} catch(InvocationTargetException e) {
			if(e.getCause() instanceof AutomationException) {
				throw (AutomationException) e.getCause();
			}
			throw (AutomationException) new AutomationException(String.valueOf(e.getCause())).initCause(e.getCause());
		} catch(IllegalAccessException | IllegalArgumentException e) {
			throw new AutomationException("Cannot call " + method.getName() + ": " + e);
		}
	}

	public void addListener(String type, Object listener, Object source) throws IOException
	{
		listeners.put(listener, type);
	}

	public void removeListener(String type, Object listener) throws IOException
	{
		listeners.remove(listener);
	}
}
