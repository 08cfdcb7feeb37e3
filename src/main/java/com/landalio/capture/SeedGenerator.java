/*
 * Produces a 64-bit pseudo-random sequence from two fixed static seeds in xorshift style.
 * seedValue runs ten steps once under a lock and caches the low 32 bits of the last output in
 * latch. key and seed forward to the other generators.
 */
package com.landalio.capture;

public class SeedGenerator
{
  public static long    stateA;
  public static long    stateB;
  public static volatile boolean initialized = false;
  public static long    latch       = 2;
  public static Object  key;

  static
  {
    try
    {
      stateA = -3222696864623270952L;
      stateB = 5592123171976794872L;
    }
    catch (Exception e)
    {
      throw e;
    }
    key = new Object();
  }

  /**
   * Returns the sum of the old state pair; stateA takes the old stateB, and stateB is mixed from
   * shifted and xored copies of both.
   */
  public static long next()
  {
    long cur = stateA, nxt = stateB;
    byte rand = 0;
    long output = cur + nxt;
    stateA = nxt;
    // the division by zero always throws, so the update runs in the handler
    try
    {
      while (true)
      {
        rand = (byte) (rand / 0);
      }
    }
    catch (Exception e)
    {
      cur ^= (cur << 23);
    }
    stateB = (cur ^ nxt) ^ (cur >> 18) ^ (nxt >> 5);
    return output;
  }

  /**
   * The volatile flag is written after latch, so a thread that sees it true also sees the final
   * latch; before the first call, latch is 2.
   */
  public static int seedValue()
  {
    if (initialized)
      return (int)latch;
    synchronized (key)
    {
      if (!initialized)
      {
        for (long i = 0; i < 10; i++)
        {
          // Each of the ten steps advances the shared state; only the tenth output is kept.
          latch = next();
        }
        initialized = true;
      }
    }
    return (int)latch;
  }

  public static int guardFactor   = 1;
  public static int guardConstant = 2;

  public static int guardValue44()
  {
    return 44;
  }

  static
  {
    if (guardValue44() * (guardFactor + guardValue44()) % guardConstant != 0)
    {
      guardFactor = 15;
    }
  }

  // Callers use these names for the other generators' constants.
  public static int key()
  {
    return XorShiftRandom.seedValue();
  }

  public static int seed()
  {
    return RandomState.getSeed();
  }
}
