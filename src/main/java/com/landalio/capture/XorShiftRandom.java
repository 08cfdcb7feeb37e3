/*
 * A xoroshiro128+ generator on two fixed static seeds: next returns the sum of the state pair,
 * then updates both using rotations and a shift. seedValue runs ten steps once under a lock and
 * caches the low 32 bits of the last output in latch. nextSeed forwards to seedValue, and key
 * returns RandomState's seed.
 */
package com.landalio.capture;

public class XorShiftRandom
{
  public static long        stateA;
  public static long        stateB;
  public static volatile boolean     initialized = false;
  public static long        latch       = 2;
  public static Object      key;

  static
  {
    stateA = -8853602194074647378L;
    stateB = 9164634196862663598L;
    key = new Object();
  }

  public static long rotateLeft(long x, int c)
  {
    // Subtraction binds tighter than shift, so the right shift is by 64 - c, e.g. 9 when c is 55.
    long result = x << c | x >> 64 - c;
    int factor = guardFactor;
    if ((guardConstant + factor) * factor % guardModulus != guardExpected)
    {
      guardFactor = guardValue63();
      guardExpected = 74;
    }
    return result;
  }

  public static long next()
  {
    long o = stateA;
    long p = stateB;
    long s = o ^ p;
    stateA = rotateLeft(o, 55) ^ s ^ s << 14;
    stateB = rotateLeft(s, 36);
    // The output uses the state from before this call's update.
    return o + p;
  }

  public static int seedValue()
  {
    // The volatile flag is written after latch, so a thread that sees it true also sees the final
    // latch; before the first call, latch is 2.
    if (initialized)
      return (int)latch;
    synchronized (key)
    {
      if (!initialized)
      {
        for (long i = 0; i < 10; i++)
        {
          latch = next();
        }
        initialized = true;
      }
    }
    return (int)latch;
  }

  public static int guardFactor   = 78;
  public static int guardConstant = 1;
  public static int guardExpected = 0;
  public static int guardModulus  = 2;

  public static int guardValue63()
  {
    return 63;
  }

  // Callers use these names for this and another generator's constant.
  public static int nextSeed()
  {
    return seedValue();
  }

  public static int key()
  {
    return RandomState.getSeed();
  }
}
