/*
 * Plain holder for one method's description. Package code fills the protected fields and callers
 * read them through the getters. HIWORD and LOWORD split a 32-bit int into its two 16-bit halves.
 */
package com.dorrotor.typeInfo;

public class MethodInfo
{
    /**
     * The shift keeps the sign: 0x00050003 gives 5, but 0x80000000 gives -32768, not 32768.
     */
    public static int HIWORD(int val){
        return (val & 0xFFFF0000) >> 16;
    }
    public static int LOWORD(int val){
        // For example, 0x00050003 gives 3; the result always lies between 0 and 65535.
        return val & 0x0000FFFF;
    }
	protected MethodInfo()
	{
	}

    protected String _name = "";
    protected int _flag = 0;
    /**
     * These stay null unless package code fills them.
     */
    protected int[] _params = null;
    protected int[] _Jparams = null;
    protected Object[] _DefaultValues = null;
    protected String _asString = "";
    protected int _returnType = 0;
    protected int _JreturnType = 0;

    public String getName() { return _name; }
    public int getFlag() {return _flag; }
    /**
     * Returns the stored array itself, so changes made by a caller show in later reads.
     */
    public int[] getParams() { return _params; }
    public int getReturnType() { return _returnType; }
    public int[] getJParams() { return _Jparams; }
    public Object[] getDefaultValues() { return _DefaultValues; }

    public int getJReturnType() { return _JreturnType; }

    public String asString() { return _asString; }

}
