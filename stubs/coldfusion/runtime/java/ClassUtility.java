/*
 * Stub that sorts values into the host's own kinds and casts strings, numbers and booleans to
 * primitive Java types. It throws ExpressionException when a value does not fit: whole-number
 * targets need a whole value within the target's range.
 */
package coldfusion.runtime.java;

import coldfusion.runtime.Array;
import coldfusion.runtime.ExpressionException;
import coldfusion.runtime.Invokable;

import java.util.Date;
import java.util.Map;

/**
 * Stand-in for the host server's value conversions: tells the host's own values and casts a
 * value to a Java type.
 */
public class ClassUtility
{
	public static boolean IsCFNativeType(Object value)
	{
		return value == null || value instanceof String || value instanceof Number || value instanceof Boolean
				|| value instanceof Date || value instanceof Array || value instanceof Map
				|| value instanceof Invokable || value instanceof JavaProxy;
	}

	public Object cast(Object value, Class type) throws ExpressionException
	{
		try {
			if(type == Long.TYPE || type == Integer.TYPE || type == Short.TYPE) {
				final long whole = value instanceof String ? Long.parseLong(((String) value).trim()) : toWhole((Number) value);
				if(type == Long.TYPE) {
					return whole;
				}
				if(type == Integer.TYPE && whole == (int) whole) {
					return (int) whole;
				}
				if(type == Short.TYPE && whole == (short) whole) {
					return (short) whole;
				}
			}
			else if(type == Double.TYPE || type == Float.TYPE) {
				final double real = value instanceof String ? Double.parseDouble(((String) value).trim()) : ((Number) value).doubleValue();
				return type == Double.TYPE ? (Object) real : (Object) (float) real;
			}
			else if(type == Boolean.TYPE) {
				if(value instanceof Boolean) {
					return value;
				}
				final String text = ((String) value).trim();
				if(text.equalsIgnoreCase("true") || text.equalsIgnoreCase("yes")) {
					return Boolean.TRUE;
				}
				if(text.equalsIgnoreCase("false") || text.equalsIgnoreCase("no")) {
					return Boolean.FALSE;
				}
			}
			else if(type == String.class && (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Date)) {
				return value.toString();
			}
			else if(type.isInstance(value)) {
				return value;
			}
		} catch(ClassCastException | NumberFormatException | NullPointerException e) {
			// not convertible; reported below
		}
		throw new ExpressionException("Cannot convert " + value + " to " + type.getName());
	}

	private static long toWhole(Number number)
	{
		final double real = number.doubleValue();
		if(real != Math.rint(real)) {
			throw new NumberFormatException(number + " is not a whole number");
		}
		return number.longValue();
	}
}
