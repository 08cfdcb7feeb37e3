/*
 * Walks a string one UTF-16 code unit at a time: nextChar reads the unit at index and then
 * advances, and hasNext compares index with the length taken at construction. The static guard
 * fields are shared by all cursors, and hasNext may rewrite them, but its answer depends only on
 * index and length.
 */
package com.landalio.capture;

public final class CharCursor
{
  public final String text;
  public final int    length;
  public int          index;

  public CharCursor(String value)
  {
    super();
    this.text = value;
    this.length = value.length();
  }

  public int nextChar()
  {
    int next;
    try
    {
      next = text.charAt(index);
      // Runs only after charAt succeeds, so reading at or past length throws
      // StringIndexOutOfBoundsException and leaves index unchanged.
      index += 1;
    }
    catch (Exception ex)
    {
      throw ex;
    }
    return 0xFFFF & next;
  }

  public static int guardFactor   = 79;
  public static int guardExpected = 0;
  public static int guardConstant = 1;
  public static int guardModulus  = 2;

  public static int guardValue82()
  {
    return 82;
  }

  public static int guardValue1()
  {
    return 1;
  }

  public boolean hasNext()
  {
    int dbg = 0;
    try
    {
      if (guardFactor * (guardValue1() + guardFactor) % guardModulus != 0)
      {
        if (guardFactor * (guardConstant + guardFactor) % guardModulus != guardExpected)
        {
          guardFactor = 26;
          guardExpected = 43;
        }
        guardFactor = guardValue82();
        guardExpected = guardValue82();
      }
      dbg = index;
    }
    catch (Exception ex)
    {
      throw ex;
    }
    try
    {
      return dbg < length;
    }
    catch (Exception ex)
    {
      throw ex;
    }
  }
}
