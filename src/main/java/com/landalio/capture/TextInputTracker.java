package com.landalio.capture;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.landalio.rl.mobilesdk.BehaviorTracker;
import com.landalio.rl.mobilesdk.Logger;
import com.landalio.rl.mobilesdk.format.PayloadFormatter;
import com.landalio.rl.mobilesdk.tools.RunningStats;

public abstract class TextInputTracker implements TextWatcher {
    
    public String key;
    
    public final long startTime = SystemClock.uptimeMillis();
    
    /**
     * The tag to use when logging.
     */
    public String logTag = StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e225b), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22be));

    public PayloadFormatter formatter = new PayloadFormatter();

    /**
     * The text we saved before it was changed.
     */
    public String previousText;

    /**
     * The recorded events. Each event is a JSON array holding the type, the subtype and the time,
     * followed by the optional statistic entries.
     */
    public JSONArray events = new JSONArray();

    /**
     * The length of the input.
     */
    public int textLength;

    /**
     * The type of the last event. Used to measure the time between a down and the following up event.
     *
     * @see #lastEventSubtype
     */
    public int lastEventType = -1;

    /**
     * The subtype of the last event. Used to measure the time between a down and the following up event.
     *
     * @see #lastEventType
     */
    public int lastEventSubtype = -1;

    /**
     * The time of the last event.
     */
    public long lastEventTime = -1;

    /**
     * True if the last change was a deletion. Cannot tell backspace from forward-delete.
     *
     * @see #beforeTextChanged(CharSequence, int, int, int)
     */
    public boolean isDeletion;

    /**
     * The index of where the text changed. Used to pick the typed character in
     * {@link #afterTextChanged(Editable)}.
     *
     * @see #beforeTextChanged(CharSequence, int, int, int)
     */
    public int changeStart;

    /**
     * The start of the last change, as reported by {@link #onTextChanged(CharSequence, int, int, int)}.
     */
    public int cursorPosition;

    /**
     * The time of the last {@link #markTouch()} call. Text changes within 50 ms of it are ignored.
     */
    public long lastTouchTime;

    /**
     * The text values saved before each change. Used to detect a change that restores the value before
     * the previous one. Holds at most 100 entries.
     */
    public ArrayList<String> textHistory;
    
    public TextInputTracker(String editText) {	
        key = editText;
        this.textHistory = new ArrayList<String>();
        lastTouchTime = -1;
    }
    
    public abstract String getTag();

    public boolean isRelevantField(EditText text) {
        return isRelevantKey(text.getInputType());
    }

	public final boolean isRelevantKey(int inputType) {
    	
        int type = inputType & 0xfff;
        if (isModifierKey(type) || isSpecialKey(type)
                || isMetaKey(type) || isAltKey(type)
                ) {
            return true;
        }
        
        return false;
    }
    
    public final boolean isModifierKey(int key) {
        return key == 129;
    }
    
    public final boolean isSpecialKey(int key) {
        return key == 145;
    }
    
    public static boolean isMetaKey(int key) {
        return key == 225;
    }

    public static boolean isAltKey(int key) {
        return key == 18;
    }
    
    public void recordEvent(int type, int subtype, long timestamp,
                            int index, double orientation,
                            RunningStats tCalc, RunningStats dCalc, RunningStats oCalc,
                            RunningStats xCalc, RunningStats yCalc, RunningStats zCalc) {
    	
    	if (!BehaviorTracker.enabled) {
			return;
		}
    	
        String description = StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773436), (char) (XorShiftRandom.seedValue() ^ 0xccf02a97)) + type
                + StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773444), (char) (XorShiftRandom.seedValue() ^ 0xccf02a96))
                + StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2284), (char) (SeedGenerator.seedValue() ^ 0x9f77343f));
        Logger.logDebug(getTag(), description
                + StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a3e), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd)) + timestamp);

        if (events != null) {
            try {
                // construct the event
                JSONArray theEvent = new JSONArray();
                theEvent.put(type);
                theEvent.put(subtype);
                theEvent.put(timestamp);
                addDurationEntry(theEvent, orientation, formatter);
                if (!BehaviorTracker.sensorLimited) {
                    addTimings(theEvent, tCalc, dCalc, oCalc, formatter);
                }
                if (!BehaviorTracker.motionLimited) {
                    addIntervals(theEvent, xCalc, yCalc, zCalc, formatter);
                }
                
                // apply the event
                events.put(theEvent);
            } catch (JSONException je) {
                Logger.logErrorWithCause(getTag(), description, je);
            }

            if (type == KeyEvent.ACTION_UP) {
                // report the time since the matching down event
                if (lastEventSubtype != subtype || lastEventType != KeyEvent.ACTION_DOWN) {
                    // nothing to do--can't compare
                } else {
                    long timeLast = lastEventTime;
                    long delta = timestamp - timeLast;
                    Logger.logInfo(getTag(), key
                            + StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734e3), (char) (SeedGenerator.seedValue() ^ 0x9f773432)) + delta);
                }
                Logger.logDebug(getTag(), key
                        + StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2204), (char) (RandomState.getSeed() ^ 0x75437916)));
            }
            // update the compare fields
            lastEventType = type;
            lastEventSubtype = subtype;
            lastEventTime = timestamp;
        }
    }
    
    /**
     * @return the recorded events for the tracked text
     */
    public final JSONArray getEvents() {
        return events;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b7), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d));
        Logger.logDebug(logTag, StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77349f), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22c1),
                (char) (SeedGenerator.seedValue() ^ 0x9f77343c)) + s.length());

        previousText = s.toString();

        if (start == 0 && count == s.length()) {
            // the whole text is being replaced
            changeStart = after - 1;
        } else {
            changeStart = start;
        }

        this.isDeletion = after == 0 || (start == 0 && count == s.length() && after < count) ;// whole text replaced by shorter text
        textHistory.add(previousText);
    }

    public final long getStartTime() {
        return startTime;
    }
    
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        textLength = text.length();
        cursorPosition = start;
    }
    
    public void reset() {
        events = new JSONArray();
        textLength = 0;
        formatter = new PayloadFormatter();
        textHistory.clear();
    }
    
    public void restart() {
    	events = new JSONArray();
    }

    @Override
    public void afterTextChanged(Editable s) {
        StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543794e), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd));
        Logger.logDebug(logTag, StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2262), (char) (SeedGenerator.seedValue() ^ 0x9f77343f)) + s.length()) ;

        long eventTime = BehaviorTracker.getLastEventTime();
        long currentTime = SystemClock.uptimeMillis();
        Logger.logDebug(logTag, StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba))
                + (currentTime - eventTime));
        int keystroke = -1;

        String textString = s.toString();
        if (isDeletion) {
            if (textHistory.size() > 0) textHistory.remove(textHistory.size() - 1);
            if (textHistory.size() > 0) textHistory.remove(textHistory.size() - 1);
            keystroke = 8;
        } else if (textHistory.size() > 1 && (textString.equals(textHistory.get(textHistory.size() - 2)))) {
            textHistory.remove(textHistory.size() - 1);
            textHistory.remove(textHistory.size() - 1);
            keystroke = 8;
        } else if (textString.length() > 0 && textString.length() > changeStart) {
            keystroke = textString.charAt(changeStart);
        }

        if (BehaviorTracker.getLastEventTime() != -1) {
            // a pending event time: record both the down and the up event
            recordEvent(KeyEvent.ACTION_DOWN, keystroke, eventTime,
                    cursorPosition, BehaviorTracker.getPressure(),
                    BehaviorTracker.windowSamples, BehaviorTracker.touchSamples, BehaviorTracker.pressureSamples,
                    BehaviorTracker.orientationSamples, BehaviorTracker.stepSamples, BehaviorTracker.rotationSamples);
            recordEvent(KeyEvent.ACTION_UP, keystroke, currentTime, cursorPosition, -1,
                    BehaviorTracker.collector.accelXGate, BehaviorTracker.collector.accelY, BehaviorTracker.collector.accelZ,
                    BehaviorTracker.collector.gyroX, BehaviorTracker.collector.gyroY, BehaviorTracker.collector.gyroZ);
            BehaviorTracker.collector.resetPartial();

        } else { // no pending event time: record only the up event
            if (lastTouchTime != -1 && SystemClock.uptimeMillis() - lastTouchTime < 50) {
                // too soon after markTouch(), ignore this change
                Logger.logInfo(logTag, StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379c2), (char) (SeedGenerator.seedValue() ^ 0x9f773433))) ;
                lastTouchTime = -1;
                return;
            }
            recordEvent(KeyEvent.ACTION_UP, keystroke, currentTime, cursorPosition, -1,
                    BehaviorTracker.collector.accelXGate, BehaviorTracker.collector.accelY, BehaviorTracker.collector.accelZ,
                    BehaviorTracker.collector.gyroX, BehaviorTracker.collector.gyroY, BehaviorTracker.collector.gyroZ);
            BehaviorTracker.collector.resetAll();
        }

        while (textHistory.size() > 100) textHistory.remove(0);
    }

	public void markTouch() {
		lastTouchTime = SystemClock.uptimeMillis();
	}
    public final void addTimings(JSONArray theEvent,
                            RunningStats timingCalc, RunningStats durationCalc, RunningStats orientationCalc,
                            PayloadFormatter formatter) throws JSONException {
        if (timingCalc.getCount() <= 0 || durationCalc.getCount() <= 0 || orientationCalc.getCount() <= 0
                || BehaviorTracker.seenKeys.contains(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a64),
                        (char) (XorShiftRandom.seedValue() ^ 0xccf02a51), (char) (RandomState.getSeed() ^ 0x75437915)))) {
            if (timingCalc.getCount() == 0 || durationCalc.getCount() == 0 || orientationCalc.getCount() == 0) {
                if (!BehaviorTracker.seenKeys.contains(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773431),
                        (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)))) {
                    formatter.getSecondaryCounts()[4]++;
                    formatter.getSecondaryCounts()[5]++;
                    formatter.getSecondaryCounts()[6]++;
                    formatter.getSecondaryCounts()[7]++;
                }
            }
        } else {
            JSONArray theTimings = new JSONArray();
            if(BehaviorTracker.simplifiedMode) {
            	theTimings.put(4);
            } else {
            	theTimings.put(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a8b), (char) (XorShiftRandom.seedValue() ^ 0xccf02aa1),
                        (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9)));
            }
            theTimings.put(roundValue(timingCalc.getMean()));
            theTimings.put(roundValue(durationCalc.getMean()));
            theTimings.put(roundValue(orientationCalc.getMean()));
            theEvent.put(theTimings);

            // calc the variance
            double timingsVariance = roundValue(timingCalc.getVariance());
            double durationsVariance = roundValue(durationCalc.getVariance());
            double orientationsVariance = roundValue(orientationCalc.getVariance());
            if (timingsVariance <= 0 || durationsVariance <= 0 || orientationsVariance <= 0
                    || BehaviorTracker.seenKeys.contains(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ac9),
                            (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bf)))) {
            	if (timingsVariance == 0 || durationsVariance == 0 || orientationsVariance == 0) {
            		if (!BehaviorTracker.seenKeys.contains(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a68),
                            (char) (XorShiftRandom.seedValue() ^ 0xccf02a84), (char) (SeedGenerator.seedValue() ^ 0x9f77343b)))) {
            			formatter.getPrimaryCounts()[5]++;
            		}
            	}
            } else {
            	JSONArray theVariances = new JSONArray();
            	if(BehaviorTracker.simplifiedMode) {
                	theVariances.put(5);
                } else {
                	theVariances.put(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437919), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e224d),
                            (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bb)));
                }
            	theVariances.put(timingsVariance);
            	theVariances.put(durationsVariance);
            	theVariances.put(orientationsVariance);
            	theEvent.put(theVariances);
            }

            if (timingCalc.getRobustCount() <= 0 || durationCalc.getRobustCount() <= 0 || orientationCalc.getRobustCount() <= 0
                    || BehaviorTracker.seenKeys.contains(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aeb),
                            (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9)))) {
            	if (timingCalc.getRobustCount() == 0 || durationCalc.getRobustCount() == 0 || orientationCalc.getRobustCount() == 0) {
            		if (!BehaviorTracker.seenKeys.contains(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a2a),
                            (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2263), (char) (SeedGenerator.seedValue() ^ 0x9f773438)))) {
            			formatter.getSecondaryCounts()[6]++;
            		}
            	}
            } else {
            	JSONArray theRobustTimings = new JSONArray();
            	if(BehaviorTracker.simplifiedMode) {
                	theRobustTimings.put(6);
                } else {
                	theRobustTimings.put(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77342b), (char) (RandomState.getSeed() ^ 0x75437916)));
                }
            	theRobustTimings.put(roundValue(timingCalc.getRunningMean()));
            	theRobustTimings.put(roundValue(durationCalc.getRunningMean()));
            	theRobustTimings.put(roundValue(orientationCalc.getRunningMean()));
            	theEvent.put(theRobustTimings);
            }
            if (timingCalc.getOutlierCount() <= 0 || durationCalc.getOutlierCount() <= 0 || orientationCalc.getOutlierCount() <= 0
                    || BehaviorTracker.seenKeys.contains(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a23),
                            (char) (SplitMixRandom.nextOutput() ^ 0x1b9e220a), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)))) {
            	if (timingCalc.getOutlierCount() == 0 || durationCalc.getOutlierCount() == 0 || orientationCalc.getOutlierCount() == 0) {
            		if (!BehaviorTracker.seenKeys.contains(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2263),
                            (char) (RandomState.getSeed() ^ 0x7543791d)))) {
            			formatter.getSecondaryCounts()[7]++;
            		}
            	}
            } else {
            	JSONArray theTimingOutliers = new JSONArray();
            	if(BehaviorTracker.simplifiedMode) {
                	theTimingOutliers.put(7);
                } else {
                	theTimingOutliers.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a72), (char) (RandomState.getSeed() ^ 0x75437915)));
                }
            	theTimingOutliers.put(roundValue(timingCalc.getRobustMean()));
            	theTimingOutliers.put(roundValue(durationCalc.getRobustMean()));
            	theTimingOutliers.put(roundValue(orientationCalc.getRobustMean()));
            	theEvent.put(theTimingOutliers);
            }
        }
    }
    
    public final void addDurationEntry(JSONArray theEvent, double orientation,
			PayloadFormatter formatter2) throws JSONException {
		if (orientation > 0 && !BehaviorTracker.seenKeys.contains(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a1d),
                (char) (XorShiftRandom.seedValue() ^ 0xccf02a96)))) {
			JSONArray theDuration = new JSONArray();
			if(BehaviorTracker.simplifiedMode) {
            	theDuration.put(0);
            } else {
            	theDuration.put(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x7543799f), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd),
                        (char) (RandomState.getSeed() ^ 0x75437914)));
            }
			theDuration.put(orientation);
			theEvent.put(theDuration);
		}
	}

	public final void addIntervals(JSONArray theEvent,
                            RunningStats xCalc, RunningStats yCalc, RunningStats zCalc,
                            PayloadFormatter formatter) throws JSONException {
        if ((xCalc.getCount() <= 0 || yCalc.getCount() <= 0 || zCalc.getCount() <= 0)
                || BehaviorTracker.seenKeys.contains(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a0f),
                        (char) (RandomState.getSeed() ^ 0x75437916)))) {
            if (xCalc.getCount() == 0 || yCalc.getCount() == 0 || zCalc.getCount() == 0) {
            	if (!BehaviorTracker.seenKeys.contains(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437963),
                        (char) (SeedGenerator.seedValue() ^ 0x9f77343b)))) {
            		formatter.getSecondaryCounts()[8]++;
            		formatter.getSecondaryCounts()[9]++;
            		formatter.getSecondaryCounts()[10]++;
            		formatter.getSecondaryCounts()[11]++;
            	}
            }
        } else {
            JSONArray theIntervals = new JSONArray();
            if(BehaviorTracker.simplifiedMode) {
            	theIntervals.put(8);
            } else {
            	theIntervals.put(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437916), (char) (XorShiftRandom.seedValue() ^ 0xccf02a90),
                        (char) (RandomState.getSeed() ^ 0x75437913)));
            }
            theIntervals.put(roundValue(xCalc.getMean()));
            theIntervals.put(roundValue(yCalc.getMean()));
            theIntervals.put(roundValue(zCalc.getMean()));
            theEvent.put(theIntervals);

            double xVariance = roundValue(xCalc.getVariance());
            double yVariance = roundValue(yCalc.getVariance());
            double zVariance = roundValue(zCalc.getVariance());
            if ((xVariance > 0 && yVariance > 0 && zVariance > 0)
                    && !BehaviorTracker.seenKeys.contains(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734c0),
                            (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bb)))) {
                JSONArray theVariances = new JSONArray();
                if(BehaviorTracker.simplifiedMode) {
                	theVariances.put(9);
                } else {
                	theVariances.put(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a4b), (char) (XorShiftRandom.seedValue() ^ 0xccf02a80),
                            (char) (XorShiftRandom.seedValue() ^ 0xccf02a9e)));
                }
                theVariances.put(xVariance);
                theVariances.put(yVariance);
                theVariances.put(zVariance);
                theEvent.put(theVariances);
            } else if (xVariance == 0 || yVariance == 0 || zVariance == 0) {
                if (!BehaviorTracker.seenKeys.contains(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e229c),
                        (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)))) {
                	formatter.getPrimaryCounts()[9]++;
                }
            }

            if ((xCalc.getRobustCount() <= 0 || yCalc.getRobustCount() <= 0 || zCalc.getRobustCount() <= 0)
                    || BehaviorTracker.seenKeys.contains(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aa1),
                            (char) (RandomState.getSeed() ^ 0x75437915)))) {
            	if (xCalc.getRobustCount() == 0 || yCalc.getRobustCount() == 0 || zCalc.getRobustCount() == 0) {
            		if (!BehaviorTracker.seenKeys.contains(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77343d),
                            (char) (XorShiftRandom.seedValue() ^ 0xccf02ad8), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b)))) {
            			formatter.getSecondaryCounts()[10]++;
            		}
            	}
            } else {
            	JSONArray theRobustIntervals = new JSONArray();
                if(BehaviorTracker.simplifiedMode) {
                	theRobustIntervals.put(10);
                } else {
                	theRobustIntervals.put(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2276), (char) (SeedGenerator.seedValue() ^ 0x9f77343e),
                            (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bb)));
                }
                theRobustIntervals.put(roundValue(xCalc.getRunningMean()));
                theRobustIntervals.put(roundValue(yCalc.getRunningMean()));
                theRobustIntervals.put(roundValue(zCalc.getRunningMean()));
                theEvent.put(theRobustIntervals);
            }
            if (xCalc.getOutlierCount() <= 0 || yCalc.getOutlierCount() <= 0 || zCalc.getOutlierCount() <= 0
                    || BehaviorTracker.seenKeys.contains(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379e2),
                            (char) (RandomState.getSeed() ^ 0x75437913)))) {
            	if (xCalc.getOutlierCount() == 0 || yCalc.getOutlierCount() == 0 || zCalc.getOutlierCount() == 0) {
            		if (!BehaviorTracker.seenKeys.contains(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437999),
                            (char) (SeedGenerator.seedValue() ^ 0x9f7734e9), (char) (RandomState.getSeed() ^ 0x75437912)))) {
            			formatter.getSecondaryCounts()[11]++;
            		}
            	}
            } else {
            	JSONArray theIntervalOutliers = new JSONArray();
                if(BehaviorTracker.simplifiedMode) {
                	theIntervalOutliers.put(11);
                } else {
                	theIntervalOutliers.put(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x754379b4), (char) (SeedGenerator.seedValue() ^ 0x9f7734db),
                            (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9)));
                }
                theIntervalOutliers.put(roundValue(xCalc.getRobustMean()));
                theIntervalOutliers.put(roundValue(yCalc.getRobustMean()));
                theIntervalOutliers.put(roundValue(zCalc.getRobustMean()));
                theEvent.put(theIntervalOutliers);
            }
        }
    }

    public final double roundValue(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return 0d;
        }
        BigDecimal bdLatitude = BigDecimal.valueOf(value);
        bdLatitude = bdLatitude.setScale(4, RoundingMode.HALF_UP);
        value = bdLatitude.doubleValue();
        return value;
    }
    
    public final void setKey(String key) {
		this.key = key;
	}
    
    public final JSONObject toJson() {
    	
        StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734be), (char) (SeedGenerator.seedValue() ^ 0x9f7734e5), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c));
        JSONObject retval = new JSONObject();
        try {
			retval.put(key, textLength);
		} catch (JSONException e) {
			Logger.logErrorWithCause(logTag, StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773417),
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b)), e);
		}

        return retval;
    }

}
