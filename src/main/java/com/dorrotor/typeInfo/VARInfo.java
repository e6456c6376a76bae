/*
 * Plain read-only holder for an attribute's name, flags and description, filled in by subclasses
 * or same-package code.
 */
package com.dorrotor.typeInfo;

public class VARInfo
{
  protected String _name = "";
  protected int _flag = 0;
  protected String _asString = "";
  protected int _Jflag = 0;

  /**
   * Protected, so only subclasses or same-package code can create instances and set the fields,
   * which start empty or zero.
   */
  protected VARInfo()
  {
   
  }

  public String getName()
  {
    return (_name);
  }

  public int getFlag()
  {
    return (_flag);
  }

  public int getJFlag()
  {
    return (_Jflag); 
  }
  
  public String asString()
  {
    return (_asString);
  }
}
