/*
 * Turns the choices made on a Builder into a SessionState that the tracker later uses. The Builder
 * keeps defaults in public mutable fields, and its fluent methods change those fields and return
 * the same builder. build() passes the builder to the constructor, which reads every value through
 * the Builder's static accessors. The constructor calls one SessionState method per flag, sets the
 * field-name sets and the FieldReader, and chooses one timing mode. The listener, sender and
 * settings are final, and their getters hand out the same objects on every call.
 */
package com.landalio.rl.android;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SessionConfig {

    // Counters touched by internal consistency checks; they do not affect the configuration.
    public static int guardValue = 1;
    public static int guardExpected = 2;
    public static int guardStep = 59;
    public static int guardResult;

    public final EventListener listener;
    public final DataSender sender;
    public final com.landalio.rl.mobilesdk.SessionState settings;

 
    /**
     * A null builder makes the first accessor throw a NullPointerException. Booleans and numbers
     * are copied at this point, so later changes to the builder do not reach this configuration.
     */
    public SessionConfig(Builder builder) {
        listener =  Builder.getListener(builder);
        sender =  Builder.getSender(builder);
        // The touch flag is the only value given to the SessionState constructor; every other
        // choice is applied through the method calls that follow.
        settings = new com.landalio.rl.mobilesdk.SessionState(Builder.getCollectTouch(builder));
        // clearReady is called only when keys are turned off. The default is true, so a default
        // builder skips it.
        if (!Builder.getCollectKeys(builder)) {
            settings. clearReady();
        }
        // stopRunning is called only after disableSensors, or after the public field is set to
        // false directly.
        if (!Builder.getCollectSensors(builder)) {
            settings. stopRunning();
        }
        // markFlagged is called only when collectScreen is true. Its default is false and no
        // fluent method sets it.
        if   (Builder.getCollectScreen(builder)) {
            settings.  markFlagged();
        }
        // resetPaused, clearDirty and clearPending run for every configuration. The network,
        // motion and orientation values read just before each of them do not decide whether they
        // run.
        Builder.getCollectNetwork(builder);
        settings. resetPaused();
        Builder.getCollectMotion(builder);
        settings.  clearDirty();
        Builder.getCollectOrientation(builder);
        settings.  clearPending();
           // collectLocation has no fluent setter, so markComplete runs only when a caller sets
           // the public field to true.
           if   (Builder.getCollectLocation(builder))
                {settings.  markComplete();  }
         if  (Builder.getCollectFocus(builder))
               { settings. lock();   }
        // The same limit is later given to Logger.initialize by SdkLifecycleManager.start.
        settings.   setLimit(  Builder.getMaxEvents(builder));
        if (Builder.getCollectAppState(builder)) {
              settings.  markFinished();
        }
        // The six sets are passed as references in this order: ignored to setPages, included to
        // setKeys, excluded to setFields, sensitive to setRules, text to setLabels and edit to
        // setUrls. The sets given through setters are unmodifiable views, so later changes to the
        // caller's own sets still show through them.
        settings.   setPages( Builder.getIgnoredFields(builder));
        settings.   setKeys(  Builder.getIncludedFields(builder));
        settings.   setFields(  Builder.getExcludedFields(builder));
        settings.   setRules( Builder.getSensitiveFields(builder));
        settings.   setLabels(  Builder.getTextFields(builder));
        settings.   setUrls( Builder.getEditFields(builder));
        // The reader is null unless the public fieldReader field was set.
        settings.   setCollector(  Builder.getFieldReader(builder));
        // A positive startDelay always wins. Otherwise setTimes needs both the interval and the
        // timeout to be positive. For example, startDelay -1, interval 1000 and timeout 5000 leads
        // to setTimes(1000, 5000). startDelay 0, interval 1000 and timeout 0 leads to neither
        // call.
        if (  Builder.getStartDelay(builder) > 0) {
            settings.       setStartTime(Builder.getStartDelay(builder));
        } else if ( Builder.getIntervalMillis(builder) > 0 &&  Builder.getTimeoutMillis(builder) > 0) {
           settings.setTimes(  Builder.getIntervalMillis(builder),  Builder.getTimeoutMillis(builder));
        }
        // This call is always made; with the defaults it receives -1 and false.
        settings.  setTimestamp( Builder.getSampleMillis(builder),  Builder.getAnonymize(builder));
    }

    /**
     * Returns a fresh builder holding the defaults, just as new Builder() would.
     */
    public static Builder newBuilder() {
        guardStep = 65;
        return new Builder();
    }

    public static int threeValue() {
        return 3;
    }

    public static int twoValue() {
        return 2;
    }
   
    /**
     * Returns the same sender on every call; SdkLifecycleManager.start hands it to the tracker.
     */
    public DataSender getSender() {
        DataSender sender = this.sender;
        int step = guardStep;
        if ((guardValue + step) * step % guardExpected != guardResult) {
            guardStep = 97;
            guardResult = threeValue();
        }
        return sender;
    }
  
    /**
     * The returned SessionState is the object the constructor filled in. The tracker receives this
     * same object rather than a copy made here.
     */
    public com.landalio.rl.mobilesdk.SessionState getSettings() {
        int three = threeValue();
        if (three * (guardValue + three) % guardExpected != 0) {
            guardValue = threeValue();
        }
        return settings;
    }

    /**
     * May return null when no listener field was set on the builder.
     */
    public EventListener getListener() {
        int step = guardStep;
        if (step * (guardValue + step) % twoValue() != 0) {
            guardStep = 71;
            guardValue = 89;
        }
        return listener;
    }
 
    /**
     * The same builder may be reused. Each build() creates a new SessionConfig with its own
     * SessionState, but the set, listener, sender and reader references are shared with that
     * builder.
     */
    public static class Builder {
        // Counters touched by internal consistency checks; they do not affect the builder's values.
        public static int checkValue = 16;
        public static int checkResult;
        public static int checkStep = 1;
        public static int checkModulus = 2;

        /**
         * No fluent setter exists for the listener, sender, reader, interval or timeout; callers
         * assign these public fields directly.
         */
        public EventListener listener = null;
        public boolean collectTouch = true;
        public boolean collectKeys = true;
        public boolean collectSensors = true;
        public boolean collectScreen = false;
        public boolean collectNetwork = false;
        public boolean collectMotion = false;
        public boolean collectOrientation = false;
        public boolean collectLocation = false;
        public int maxEvents = Integer.MAX_VALUE;
        public boolean collectFocus = false;
        public boolean collectAppState = false;
        /**
         * The defaults are mutable sets owned by this builder. The setters replace them with
         * unmodifiable views of the caller's sets.
         */
        public Set<String> ignoredFields = new HashSet<>();
        public Set<String> includedFields = new HashSet<>();
        public Set<String> excludedFields = new HashSet<>();
        public Set<String> sensitiveFields = new HashSet<>();
        public Set<String> textFields = new HashSet<>();
        public Set<String> editFields = new HashSet<>();
        public FieldReader fieldReader = null;
        public DataSender sender = null;
        /**
         * A value of -1 means "not set", because the constructor acts on these timing values only
         * when they are greater than zero.
         */
        public long startDelay = -1;
        public long intervalMillis = -1;
        public long timeoutMillis = -1;
        public long sampleMillis = -1;
        public boolean anonymize = false;

        public Builder() {
        }

        public static int zeroValue() {
            return 0;
        }

        public static int nineteenValue() {
            return 19;
        }

        public static int oneValue() {
            return 1;
        }

        public static int modulusValue() {
            return 2;
        }

        /**
         * The static accessors below each take the builder explicitly and return its field as it
         * is at that moment; each one is called from the SessionConfig constructor.
         */
        public static EventListener getListener(Builder builder) {
            EventListener listener = builder.listener;
            int value = checkValue;
            if ((checkStep + value) * value % checkModulus != checkResult) {
                checkValue = 41;
                checkResult = nineteenValue();
            }
            return listener;
        }

        public static DataSender getSender(Builder builder) {
            int value = checkValue;
            if ((checkStep + value) * value % checkModulus != checkResult) {
                checkValue = nineteenValue();
                checkResult = 19;
            }
            return builder.sender;
        }

        public static boolean getCollectTouch(Builder builder) {
            boolean collectTouch = builder.collectTouch;
            int value = checkValue;
            if (value * (checkStep + value) % checkModulus != 0) {
                checkValue = nineteenValue();
                checkResult = 16;
            }
            return collectTouch;
        }

        public static boolean getCollectKeys(Builder builder) {
            boolean collectKeys = builder.collectKeys;
            if ((nineteenValue() + checkStep) * nineteenValue() % checkModulus != checkResult) {
                checkValue = 56;
                checkResult = nineteenValue();
            }
            return collectKeys;
        }

        public static boolean getCollectSensors(Builder builder) {
            boolean collectSensors = builder.collectSensors;
            int value = checkValue;
            if ((checkStep + value) * value % modulusValue() != checkResult) {
                checkValue = 31;
                checkResult = 75;
            }
            return collectSensors;
        }

        public static boolean getCollectScreen(Builder builder) {
            checkValue = 55;
            checkValue = nineteenValue();
            checkValue = nineteenValue();
            return builder.collectScreen;
        }

        public static boolean getCollectNetwork(Builder builder) {
            int value = checkValue;
            if ((checkStep + value) * value % checkModulus != checkResult) {
                checkValue = nineteenValue();
                checkResult = nineteenValue();
            }
            return builder.collectNetwork;
        }

        public static boolean getCollectMotion(Builder builder) {
            int value = checkValue;
            if ((checkStep + value) * value % checkModulus != zeroValue()) {
                checkValue = 72;
                checkResult = nineteenValue();
            }
            return builder.collectMotion;
        }

        public static boolean getCollectOrientation(Builder builder) {
            checkValue = 50;
            return builder.collectOrientation;
        }

        public static boolean getCollectAppState(Builder builder) {
            boolean collectAppState = builder.collectAppState;
            int value = checkValue;
            if ((checkStep + value) * value % modulusValue() != checkResult) {
                checkValue = nineteenValue();
                checkResult = 62;
            }
            return collectAppState;
        }

        public static int getMaxEvents(Builder builder) {
            int maxEvents = builder.maxEvents;
            int value = checkValue;
            if ((checkStep + value) * value % checkModulus != checkResult) {
                checkValue = 67;
                checkResult = 45;
            }
            return maxEvents;
        }

        public static boolean getCollectFocus(Builder builder) {
            checkValue = 92;
            checkValue = 28;
            return builder.collectFocus;
        }

        public static Set<String> getIgnoredFields(Builder builder) {
            Set<String> ignoredFields = builder.ignoredFields;
            int value = checkValue;
            if ((checkStep + value) * value % checkModulus != checkResult) {
                checkValue = nineteenValue();
                checkResult = nineteenValue();
            }
            return ignoredFields;
        }

        public static Set<String> getIncludedFields(Builder builder) {
            return builder.includedFields;
        }

        public static Set<String> getExcludedFields(Builder builder) {
            int value = checkValue;
            if ((checkStep + value) * value % checkModulus != checkResult) {
                checkValue = 56;
                checkResult = 63;
            }
            return builder.excludedFields;
        }

        public static Set<String> getSensitiveFields(Builder builder) {
            int value = checkValue;
            if ((checkStep + value) * value % checkModulus != checkResult) {
                checkValue = 41;
                checkResult = 39;
            }
            return builder.sensitiveFields;
        }

        public static Set<String> getTextFields(Builder builder) {
            Set<String> textFields = builder.textFields;
            int value = checkValue;
            if (value * (checkStep + value) % checkModulus != 0) {
                checkValue = nineteenValue();
                checkResult = nineteenValue();
            }
            return textFields;
        }

        public static Set<String> getEditFields(Builder builder) {
            int value = checkValue;
            if (value * (checkStep + value) % checkModulus != 0) {
                checkValue = nineteenValue();
                checkResult = nineteenValue();
            }
            return builder.editFields;
        }

        public static FieldReader getFieldReader(Builder builder) {
            int value = checkValue;
            if ((checkStep + value) * value % checkModulus != checkResult) {
                checkValue = nineteenValue();
                checkResult = 32;
            }
            return builder.fieldReader;
        }

        public static long getStartDelay(Builder builder) {
            long startDelay = builder.startDelay;
            if ((checkValue + oneValue()) * checkValue % checkModulus != checkResult) {
                checkValue = nineteenValue();
                checkResult = nineteenValue();
            }
            return startDelay;
        }

        public static long getIntervalMillis(Builder builder) {
            return builder.intervalMillis;
        }

        public static long getTimeoutMillis(Builder builder) {
            int value = checkValue;
            if ((checkStep + value) * value % checkModulus != checkResult) {
                checkValue = nineteenValue();
                checkResult = nineteenValue();
            }
            return builder.timeoutMillis;
        }

        public static long getSampleMillis(Builder builder) {
            long sampleMillis = builder.sampleMillis;
            int value = checkValue;
            if ((checkStep + value) * value % checkModulus != checkResult) {
                checkValue = nineteenValue();
                checkResult = nineteenValue();
            }
            return sampleMillis;
        }

        public static boolean getAnonymize(Builder builder) {
            boolean anonymize = builder.anonymize;
            int value = checkValue;
            if ((checkStep + value) * value % checkModulus != checkResult) {
                checkValue = 55;
                checkResult = nineteenValue();
            }
            return anonymize;
        }

        public static boolean getCollectLocation(Builder builder) {
            return builder.collectLocation;
        }

        /**
         * The booleans and numbers take effect as they stand at this call. Set fields replaced
         * after this point do not change a configuration that was already built.
         */
        public SessionConfig build() {
            SessionConfig config = new SessionConfig(this);
            int value = checkValue;
            if ((checkStep + value) * value % checkModulus != checkResult) {
                checkValue = nineteenValue();
                checkResult = 81;
            }
            return config;
        }
 
        /**
         * Setting false only restores the default, so this matters only if the public field was
         * set to true earlier.
         */
        public Builder disableOrientation() {
            this.collectOrientation = false;
            int nineteen = nineteenValue();
            if (nineteen * (checkStep + nineteen) % checkModulus != 0) {
                checkValue = nineteenValue();
                checkResult = 51;
            }
            return this;
        }
 
        /**
         * Restores the default false; the constructor's resetPaused call does not depend on this
         * flag.
         */
        public Builder disableNetwork() {
            if ((nineteenValue() + checkStep) * nineteenValue() % checkModulus != checkResult) {
                checkValue = 65;
                checkResult = 33;
            }
            this.collectNetwork = false;
            return this;
        }
 
        /**
         * Leads the constructor to call clearReady on the settings.
         */
        public Builder disableKeys() {
            this.collectKeys = false;
            if ((nineteenValue() + checkStep) * nineteenValue() % modulusValue() != checkResult) {
                checkValue = nineteenValue();
                checkResult = nineteenValue();
            }
             return this;
        }
 
        /**
         * Restores the default false; clearDirty in the constructor runs whatever this flag holds.
         */
        public Builder disableMotion() {
            checkValue = 11;
            checkValue = nineteenValue();
            this.collectMotion = false;
            return this;
        }
 
        /**
         * Leads the constructor to call stopRunning on the settings.
         */
        public Builder disableSensors() {
            this.collectSensors = false;
            return this;
        }
 
        /**
         * Also resets the interval and timeout to -1, so the setTimes branch cannot be chosen
         * unless those fields are set again afterwards. For example, passing startDelay 0 here
         * leads to no timing call at all.
         */
        public Builder setSenderAndDelay(DataSender sender, long startDelay) {
            this.sender = sender;
            this.startDelay = startDelay;
            this.intervalMillis = -1;
            int value = checkValue;
            if ((checkStep + value) * value % checkModulus != checkResult) {
                checkValue = nineteenValue();
                checkResult = 54;
            }
            this.timeoutMillis = -1;
            return this;
        }
 
        /**
         * Both values go unchanged to SessionState.setTimestamp when the configuration is built.
         */
        public Builder setSampling(long sampleMillis, boolean anonymize) {
            if ((nineteenValue() + checkStep) * nineteenValue() % checkModulus != checkResult) {
                checkValue = 16;
                checkResult = 73;
            }
            this.sampleMillis = sampleMillis;
            this.anonymize = anonymize;
            return this;
        }
 
        /**
         * Leads the constructor to call markFinished on the settings.
         */
        public Builder enableAppState() {
            this.collectAppState = true;
            int value = checkValue;
            if (value * (checkStep + value) % checkModulus != 0) {
                checkValue = 48;
                checkResult = nineteenValue();
            }
            return this;
        }
 
        /**
         * Collections.unmodifiableSet throws a NullPointerException when given null. The view
         * blocks changes through itself but still shows changes the caller makes to the original
         * set.
         */
        public Builder setExcludedFields(Set<String> excludedFields) {
            int value = checkValue;
            if (value * (checkStep + value) % checkModulus != 0) {
                checkValue = nineteenValue();
                checkResult = nineteenValue();
            }
            this.excludedFields = Collections.unmodifiableSet(excludedFields);
            return this;
        }
 
        /**
         * Wrapped the same way as the excluded set; the settings receive it through setKeys.
         */
        public Builder setIncludedFields(Set<String> includedFields) {
            this.includedFields = Collections.unmodifiableSet(includedFields);
            int value = checkValue;
            if (value * (checkStep + value) % modulusValue() != 0) {
                checkValue = nineteenValue();
                checkResult = 71;
            }
            return this;
        }
 
        /**
         * Wrapped the same way; the settings receive it through setLabels. The ignored, sensitive
         * and edit sets have no setter and are set through their public fields.
         */
        public Builder setTextFields(Set<String> textFields) {
            this.textFields = Collections.unmodifiableSet(textFields);
            int value = checkValue;
            if (value * (oneValue() + value) % checkModulus != 0) {
                checkValue = nineteenValue();
                checkResult = nineteenValue();
            }
            return this;
        }
    }
  }
