/*
 * Records that init has run, and later calls return at once.
 */
package com.dorrotor.typeInfo;

public class JIntegraInit 
{
  static boolean initialised = false;
  public static void init() 
  {
    if (initialised)
      return;

    initialised = true;
  }
}
