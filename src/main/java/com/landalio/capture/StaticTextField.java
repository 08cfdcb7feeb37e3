/*
 * Tracks a text field known only by its id, replacing the log tag after the parent constructor
 * with its own decoded tag. getTag returns that tag; its parity check only rewrites the static
 * guard fields.
 */
package com.landalio.capture;

public class StaticTextField extends TextInputTracker
{
  public static int guardFactor   = 6;
  public static int guardConstant = 1;
  public static int guardExpected = 0;

  public static int guardValue90()
  {
    return 90;
  }

  public static int guardValue2()
  {
    return 2;
  }

  public StaticTextField(String fid)
  {
    super(fid);
    // Runs after super(fid), so it overrides whatever logTag the parent constructor left.
    logTag = StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ab2), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22d8), (char) (RandomState.getSeed() ^ 0x75437917));
  }

  @Override
  public final String getTag()
  {
    try
    {
      if (guardFactor * (guardConstant + guardFactor) % guardValue2() != guardExpected)
      {
        guardFactor = guardValue90();
        guardExpected = guardValue90();
      }
      return logTag;
    }
    catch (Exception e)
    {
      throw e;
    }
  }
}
