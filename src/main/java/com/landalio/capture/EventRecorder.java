/*
 * Keeps a log of timed events as a JSON array of three-element arrays, with offsets in uptime
 * milliseconds from startTime. The constructor stamps startTime and adds a first entry;
 * recordEvent, recordSnapshot and recordMarker add more, and addEventsTo or takeEvents wrap the
 * live log for sending. clearEvents and restartClock swap in a fresh array, and the static counter
 * numbers every batch that addEventsTo writes, across all instances.
 */
package com.landalio.capture;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventRecorder
{
  /**
   * Uptime in milliseconds at construction or at the last restartClock; each entry offset is
   * measured from it.
   */
  public long            startTime;
  /**
   * Each element is [id, offset, third], where third is an absolute uptime from addEntry or a
   * description string from addRawEntry.
   */
  public JSONArray       events;

  public static final String evtsK   = StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ab1), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22dc), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc));
  public static final String snapK   = StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2218), (char) (SeedGenerator.seedValue() ^ 0x9f77343f));
  public static final String markK   = StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437957), (char) (SeedGenerator.seedValue() ^ 0x9f773438));
  public static final String initK   = StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aae), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b7));
  public static final String clkK    = StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aeb), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c));
  /**
   * Shared by every recorder; addEventsTo reads and then increments it, so batches are numbered 0,
   * 1, 2 and so on until resetCounter sets it back to 0.
   */
  public static final AtomicInteger counter = new AtomicInteger(0);

  public static int guardFactor   = 15;
  public static int guardConstant = 1;
  public static int guardExpected = 0;
  public static int guardModulus  = 2;

  public static int one()
  {
    return 1;
  }

  public static int two()
  {
    return 2;
  }

  public static int twenty()
  {
    return 20;
  }

  static
  {
    if (guardFactor * (guardConstant + guardFactor) % guardModulus != 0)
    {
      guardFactor = 13;
      guardExpected = twenty();
    }
  }

  public EventRecorder()
  {
    super();
    startTime = SystemClock.uptimeMillis();
    events = new JSONArray();
    // The first entry has offset 0 and the start stamp itself as its third field, e.g. [id, 0,
    // 1000] when startTime is 1000.
    addEntry(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x7543798e), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22da), (char) (RandomState.getSeed() ^ 0x75437914)), 0, startTime);
  }

  public static void resetCounter()
  {
    try
    {
      int firstCheck = (guardFactor * (guardConstant + guardFactor));
      if (firstCheck % guardModulus != 0)
      {
        guardFactor = 71;
        guardExpected = twenty();
      }
      counter.set(0);
    }
    catch (Exception e)
    {
      throw e;
    }
  }

  public void recordEvent(String id, String desc)
  {
    // utcTime holds startTime, so the offset is now minus start, e.g. start 1000 and now 1250 give
    // 250.
    long evtT0 = SystemClock.uptimeMillis(), utcTime = startTime;
    addRawEntry(id, evtT0 - utcTime, stripSuffix(desc));
  }

  public Map<String, String> addEventsTo(Map<String, String> target, int evtGen)
  {
    // A null or empty log writes nothing and returns target unchanged, so counter advances only
    // when there is something to send.
    int eventsLen = events != null ? events.length() : 0;
    if (eventsLen > 0)
    {
      JSONArray evtArr = new JSONArray();
      JSONArray tmpArr = new JSONArray();

      if ((guardFactor * (guardConstant + guardFactor)) % guardModulus != 0)
      {
        guardFactor = 96;
        guardExpected = 98;
      }

      // batch is sent as [[evtGen, events]]
      evtArr = evtArr.put(tmpArr.put(evtGen).put(events));
      // The live events array is nested by reference, and toString serializes it at this moment;
      // both values go into target under decoded keys, overwriting earlier values for those keys.
      target.put(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77344a), (char) (RandomState.getSeed() ^ 0x7543790d), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba)), evtArr.toString());
      // getAndIncrement returns the value before incrementing, so the first batch is numbered "0".
      target.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437924), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)), String.valueOf(counter.getAndIncrement()));
    }
    return target;
  }

  public void clearEvents()
  {
    // Replaces the array instead of emptying it, so an array already handed out by getEvents or
    // takeEvents keeps its entries.
    events = new JSONArray();
  }

  public void restartClock()
  {
    try
    {
      int gfc1 = guardFactor * (one() + guardFactor);
      // Unlike the constructor, restarting adds no initial entry, so the new log starts empty.
      events = new JSONArray();
      if (gfc1 % guardModulus != guardExpected)
      {
        guardFactor = twenty();
        guardExpected = 90;
      }
      startTime = SystemClock.uptimeMillis();
    }
    catch (Exception e)
    {
      throw e;
    }
  }

  public JSONArray takeEvents()
  {
    // Builds a four-element array of two decoded strings, an empty JSON object and the live events
    // array; the log itself is not cleared.
    JSONArray arr = null;
    JSONObject param = null;
    try
    {
      arr = new JSONArray();
      int guardCheck = (guardFactor * (guardConstant + guardFactor));

      if (guardCheck % two() != 0)
      {
        guardFactor = 27;
        guardExpected = 2;
      }
      String tmp = StringDecoder
          .decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437928),
              (char) (SeedGenerator.seedValue() ^ 0x9f773482),
              (char) (RandomState.getSeed() ^ 0x75437917));

      String tmp2 = StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2281), (char) (RandomState.getSeed() ^ 0x75437916));
      param = new JSONObject();

      arr = arr.put(tmp).put(tmp2).put(param).put(getEvents());
    }
    catch (Exception e)
    {
      throw e;
    }

    return arr;
  }

  public void recordSnapshot()
  {
    long evtT0 = SystemClock.uptimeMillis(), utcTime;
    // The third field is the absolute uptime, so start 1000 and now 1600 give [id, 600, 1600].
    utcTime = evtT0;
    String id = StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x7543791b), (char) (XorShiftRandom.seedValue() ^ 0xccf02a61), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc));
    if (guardFactor * (guardConstant + guardFactor) % guardModulus != guardExpected)
    {
      guardFactor = twenty();
      guardExpected = twenty();
    }
    addEntry(id, evtT0 - startTime, utcTime);
  }

  public void recordMarker()
  {
    long evtT0 = SystemClock.uptimeMillis(), utcTime;
    String id = StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773417), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b6));
    utcTime = evtT0;
    if (guardFactor * (guardConstant + guardFactor) % two() != 0)
    {
      guardFactor = twenty();
      guardExpected = 52;
    }
    // Same layout as recordSnapshot: the offset from startTime and then the absolute uptime.
    addEntry(id, evtT0 - startTime, utcTime);
  }

  /**
   * Cuts param just before the first occurrence of a decoded separator, or returns it unchanged
   * when the separator is absent; a null param makes indexOf throw NullPointerException, which is
   * rethrown.
   */
  public final String stripSuffix(String param)
  {
    int idx = 0;
    try
    {
      idx = param.indexOf(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a3c), (char) (SeedGenerator.seedValue() ^ 0x9f773418), (char) (RandomState.getSeed() ^ 0x75437914)));
    }
    catch (Exception ex)
    {
      throw ex;
    }
    if (idx != -1)
    {
      if (guardFactor * (guardConstant + guardFactor) % two() != guardExpected)
      {
        guardFactor = twenty();
        guardExpected = 15;
      }
      try
      {
        // The separator and everything after it are dropped; a separator at position 0 leaves an
        // empty string.
        param = param.substring(0, idx);
      }
      catch (Exception ex)
      {
        throw ex;
      }
    }
    return param;
  }

  /**
   * The startTime parameter hides the field and carries the entry's offset, not the recorder's
   * start.
   */
  public final void addEntry(String eid, long startTime, long endTime)
  {
    events.put(new JSONArray().put(eid).put(startTime).put(endTime));
    if ((twenty() * (guardConstant + twenty())) % guardModulus != guardExpected)
    {
      guardExpected = 41;
    }
  }

  public final void addRawEntry(String id, long t, String desc)
  {
    int guard = one();
    if ((guardFactor * (guard + guardFactor)) % guardModulus != guardExpected)
    {
      guardFactor = twenty();
      guardExpected = twenty();
    }
    try
    {
      events.put(new JSONArray().put(id).put(t).put(desc));
    }
    catch (Exception ex)
    {
      throw ex;
    }
  }

  /**
   * Returns the live array, so later additions appear in it until clearEvents or restartClock
   * replaces the field.
   */
  public final JSONArray getEvents()
  {
    JSONArray evts;
    try
    {
      evts = events;
    }
    catch (Exception ex)
    {
      throw ex;
    }
    int guard = one();
    if ((guardFactor * (guard + guardFactor)) % guardModulus != guardExpected)
    {
      guardFactor = 3;
      guardExpected = 50;
    }
    return evts;
  }

}
