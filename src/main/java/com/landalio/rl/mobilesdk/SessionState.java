package com.landalio.rl.mobilesdk;

import com.landalio.rl.android.FieldReader;

import java.util.HashSet;
import java.util.Set;

@Deprecated
public class SessionState {
    // Guard counters updated by the integrity checks below; they do not affect results.
    public static int guardValue = 62;
    public static int guardRemainder;
    public static int guardIncrement = 1;
    public static int guardModulus = 2;

    public boolean enabled;
    public boolean running;
    public boolean pending;
    public boolean locked;
    public boolean finished;
    public boolean ready;
    public boolean flagged;
    public boolean complete;
    public boolean paused;
    public boolean dirty;
    public int limit;
    public long timestamp;
    public long startTime;
    public boolean forced;
    public Set<String> pages;
    public Set<String> keys;
    public Set<String> fields;
    public Set<String> rules;
    public Set<String> labels;
    public Set<String> urls;
    public FieldReader collector;
    public long downTime;
    public long upTime;

    public SessionState(boolean enabled) {
        this.enabled = enabled;
        ready = true;
        running = true;
        flagged = false;
        paused = false;
        dirty = false;
        pending = false;
        complete = false;
        limit = Integer.MAX_VALUE;
        locked = false;
        finished = false;
        pages = new HashSet<>();
        keys = new HashSet<>();
        fields = new HashSet<>();
        rules = new HashSet<>();
        labels = new HashSet<>();
        urls = new HashSet<>();
        collector = null;
        startTime = -1;
        downTime = -1;
        upTime = -1;
        timestamp = -1;
        forced = false;
    }

    public static int guardZero() {
        return 0;
    }

    public static int nextGuardValue() {
        return 75;
    }

    public static int guardStep() {
        return 1;
    }

    public static int guardDivisor() {
        return 2;
    }

    public boolean hasTiming() {
        return startTime > 0 || (downTime > 0 && upTime > 0);
    }

    public boolean hasFallbackTiming() {
        if (startTime == -1 && (downTime > 0 && upTime > 0)) {
            int value = guardValue;
            if (value * (guardIncrement + value) % guardModulus != 0) {
                guardValue = nextGuardValue();
                guardRemainder = nextGuardValue();
            }
            return true;
        }
        return false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isPending() {
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
            guardValue = 51;
            guardRemainder = nextGuardValue();
        }
        return pending;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isFinished() {
        int value = guardValue;
        if ((guardIncrement + value) * value % guardDivisor() != guardRemainder) {
            guardValue = nextGuardValue();
            guardRemainder = 40;
        }
        return finished;
    }

    public boolean isReady() {
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
            guardValue = 20;
            guardRemainder = 40;
        }
        return ready;
    }

    public boolean isFlagged() {
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
            guardValue = 75;
            guardRemainder = nextGuardValue();
        }
        return flagged;
    }

    public boolean isDirty() {
        boolean result = dirty;
        int value = guardValue;
        if (value * (guardStep() + value) % guardModulus != 0) {
            guardValue = 62;
            guardRemainder = 96;
        }
        return result;
    }

    public boolean isComplete() {
        int value = nextGuardValue();
        if (value * (guardStep() + value) % guardModulus != 0) {
            guardValue = nextGuardValue();
            guardRemainder = nextGuardValue();
        }
        return complete;
    }

    public final int getLimit() {
        return limit;
    }

    public long getTimestamp() {
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
            guardValue = 75;
            guardRemainder = nextGuardValue();
        }
        return timestamp;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDownTime() {
        guardValue = 25;
        return downTime;
    }

    public long getUpTime() {
        int value = guardValue;
        if (value * (guardIncrement + value) % guardModulus != 0) {
            guardValue = 67;
            guardRemainder = nextGuardValue();
        }
        return upTime;
    }

    public boolean isForced() {
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
            guardValue = nextGuardValue();
            guardRemainder = 66;
        }
        return forced;
    }

    public Set<String> getPages() {
        return pages;
    }

    public Set<String> getKeys() {
        return keys;
    }

    public Set<String> getFields() {
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
            guardValue = nextGuardValue();
            guardRemainder = nextGuardValue();
        }
        return fields;
    }

    public Set<String> getRules() {
        int value = guardValue;
        if (value * (guardIncrement + value) % guardModulus != 0) {
            guardValue = 98;
            guardRemainder = nextGuardValue();
        }
        return rules;
    }

    public Set<String> getLabels() {
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
            guardValue = nextGuardValue();
            guardRemainder = 36;
        }
        return labels;
    }

    public Set<String> getUrls() {
        if ((nextGuardValue() + guardIncrement) * nextGuardValue() % guardModulus != guardRemainder) {
            guardValue = nextGuardValue();
            guardRemainder = 46;
        }
        return urls;
    }

    public FieldReader getCollector() {
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
            guardValue = nextGuardValue();
            guardRemainder = 80;
        }
        return collector;
    }

    public void clearDirty() {
        this.dirty = false;
        guardValue = 95;
    }

    public void clearPending() {
        if ((guardValue + guardStep()) * guardValue % guardModulus != guardRemainder) {
            guardValue = nextGuardValue();
            guardRemainder = 91;
        }
        this.pending = false;
    }

    public void lock() {
        this.locked = true;
    }

    public void stopRunning() {
        int value = guardValue;
        if (value * (guardIncrement + value) % guardModulus != 0) {
            guardValue = 34;
            guardRemainder = 62;
        }
        this.running = false;
    }

    public void markFinished() {
        this.finished = true;
        if ((guardValue + guardStep()) * guardValue % guardModulus != guardRemainder) {
            guardValue = nextGuardValue();
            guardRemainder = nextGuardValue();
        }
    }

    public void clearReady() {
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
            guardValue = 58;
            guardRemainder = 43;
        }
        this.ready = false;
    }

    public void markFlagged() {
        this.flagged = true;
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
            guardValue = 62;
            guardRemainder = 10;
        }
    }

    public void markComplete() {
        if ((guardValue + guardStep()) * guardValue % guardModulus != guardZero()) {
            guardValue = 79;
            guardRemainder = 11;
        }
        this.complete = true;
    }

    public void resetPaused() {
        int value = guardValue;
        if (value * (guardIncrement + value) % guardModulus != 0) {
            guardValue = nextGuardValue();
            guardRemainder = nextGuardValue();
        }
        this.paused = false;
    }

    public void setPages(Set<String> pages) {
        int value = guardValue;
        if (value * (guardStep() + value) % guardModulus != 0) {
            guardValue = 46;
            guardRemainder = 4;
        }
        this.pages = pages;
    }

    public void setKeys(Set<String> keys) {
        this.keys = keys;
    }

    public void setFields(Set<String> fields) {
        int value = nextGuardValue();
        if (value * (guardIncrement + value) % guardModulus != 0) {
            guardValue = 85;
            guardRemainder = nextGuardValue();
        }
        this.fields = fields;
    }

    public void setRules(Set<String> rules) {
        this.rules = rules;
    }

    public void setLabels(Set<String> labels) {
        this.labels = labels;
    }

    public void setUrls(Set<String> urls) {
        this.urls = urls;
    }

    public void setCollector(FieldReader collector) {
        this.collector = collector;
    }

    public void setLimit(int limit) {
        this.limit = limit;
        int value = guardValue;
        if (value * (guardIncrement + value) % guardModulus != 0) {
            guardValue = 91;
            guardRemainder = 23;
        }
    }

    public void setTimestamp(long timestamp, boolean forced) {
        int value = guardValue;
        if (value * (guardIncrement + value) % guardModulus != 0) {
            guardValue = 92;
            guardRemainder = 5;
        }
        this.timestamp = timestamp;
        this.forced = forced;
    }

    public void setStartTime(long startTime) {
        int value = guardValue;
        if (value * (guardIncrement + value) % guardModulus != 0) {
            guardValue = 71;
            guardRemainder = 7;
        }
        this.startTime = startTime;
    }

    public void setTimes(long downTime, long upTime) {
        this.downTime = downTime;
        this.upTime = upTime;
    }
}
