/*
 * Wraps a string-to-string HashMap; getParams hands back that same map, so changes made through it
 * show in every later call.
 */
package com.landalio.capture;

import java.util.HashMap;

public class ParamMap
{
  /**
   * Only the reference is final; entries can be added or removed, and HashMap accepts one null key
   * and null values.
   */
  public final HashMap<String, String> params = new HashMap<String, String>();

  public static int              guardFactor   = 19;
  public static int              guardConstant = 1;
  public static int              guardModulus  = 2;

  public static int guardValue74()
  {
    return 74;
  }

  public static int guardZero()
  {
    return 0;
  }

  public HashMap<String, String> getParams()
  {
    HashMap<String, String> result;
    try
    {
      result = params;
    }
    catch (Exception e)
    {
      throw e;
    }
    int factor = guardFactor;
    // The result is fixed before this check, which only rewrites the static guard fields.
    if ((guardConstant + factor) * factor % guardModulus != guardZero())
    {
      int newFactor = guardValue74();
      guardFactor = newFactor;
      guardConstant = 95;
      if ((newFactor + 95) * newFactor % guardModulus != guardZero())
      {
        guardFactor = 96;
        guardConstant = 69;
      }
    }
    return result;
  }
}
