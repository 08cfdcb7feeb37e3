/*
 * Specializes TextInputTracker for key input: before handing each key to the parent recordEvent it
 * swaps any key code of 32 or above for a negative label. It keeps arrowCount as a running
 * balance, raised by each action-1 event with a key code other than 8 and lowered by each with key
 * code 8, and reset returns it to 0.
 */
package com.landalio.capture;

import android.widget.EditText;

import com.landalio.rl.mobilesdk.tools.RunningStats;

public class KeyInputTracker extends TextInputTracker
{
  public int     arrowCount = 0;
  /**
   * Set once in the constructor from isRelevantField; when true, labels come from the character
   * index instead of arrowCount.
   */
  public boolean useHash    = false;

  public KeyInputTracker(String fid, EditText field)
  {
    super(fid);
    logTag = StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734a8), (char) (RandomState.getSeed() ^ 0x7543791c));
    useHash = isRelevantField(field);
  }

  @Override
  public void recordEvent(int action, int keyCode, long time, int charIndex, double value, RunningStats firstStats, RunningStats secondStats,
      RunningStats thirdStats, RunningStats fourthStats, RunningStats fifthStats, RunningStats sixthStats)
  {
    // non-control keys are reported as a negative label instead of the key code
    int adjusted;
    // charIndex -1 gives -(arrowCount + 1); with useHash and charIndex 4 the label is -5; without
    // useHash and arrowCount 2 it is -3.
    adjusted = (charIndex < 0 ? (this.arrowCount + 1) : (this.useHash ? (charIndex + 1) : (this.arrowCount + 1))) * -1;
    // Codes below 32 pass through unchanged, e.g. 8 stays 8.
    int keyLabel = (keyCode < 32) ? keyCode : adjusted;
    int factor = guardFactor;
    if ((guardConstant + factor) * factor % guardModulus != guardExpected)
    {
      guardFactor = guardValue94();
      guardExpected = guardValue94();
    }
    super.recordEvent(action, keyLabel, time, charIndex, value, firstStats, secondStats, thirdStats, fourthStats, fifthStats, sixthStats);
    // arrowCount is updated after the parent call, so each label uses the balance from before this
    // key.
    if (action == 1)
    {
      // track backspace balance
      this.arrowCount = (keyCode == 8) ? (this.arrowCount - 1) : (this.arrowCount + 1);
    }
  }

  @Override
  public void reset()
  {
    super.reset();
    this.arrowCount = 0;
  }

  public static int guardFactor   = 38;
  public static int guardExpected = 0;
  public static int guardConstant = 1;
  public static int guardModulus  = 2;

  public static int guardValue94()
  {
    return 94;
  }

  @Override
  public final String getTag()
  {
    int factor = guardFactor;
    if ((factor * (guardConstant + factor)) % guardModulus != 0)
    {
      guardFactor = 9;
      guardExpected = guardValue94();
    }
    try
    {
      return logTag;
    }
    catch (Exception e)
    {
      throw e;
    }
  }

}
