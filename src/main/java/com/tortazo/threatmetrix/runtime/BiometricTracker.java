package com.tortazo.threatmetrix.runtime;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.landalio.rl.android.SdkLifecycleManager;
import com.landalio.rl.android.SessionConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BiometricTracker {
    public static int phaseA = 1;
    public static int phaseB;
    public static int phaseC;
    public static int phaseD;
    public static final String label;
    private static final String logTag;
    private static boolean initialized = false;
    private static boolean running = false;

    private static Context context = null;
    private static Handler handler = null;
    private static ActivityTracker activityTracker = null;

    static {
        phaseC = 2;
        phaseB = 2;
        char first = (char) (StringKey.seed() ^ 0x83ff3e13);
        int charKey = CharKey.seed();
        if ((phaseC + phaseStep()) * phaseC % phaseB != phaseD) {
            phaseC = phaseReset();
            phaseD = 90;
        }
        char second = (char) (charKey ^ 0xa55e8fd0);
        label = StringDecoder.decodeNamed("", first, second, (char) (CharKey.seed() ^ 0xa55e8fbb));
        logTag = LogFormatter.getLogTag(BiometricTracker.class);
        initialized = false;
        running = false;
    }

    public static String getLogTag() {
        String tag = logTag;
        if ((phaseC + phaseStep()) * phaseC % phaseB != phaseD) {
            phaseC = 75;
            phaseD = phaseReset();
        }
        return tag;
    }

    public static boolean setRunning(boolean state) {
        int current = phaseC;
        if ((phaseA + current) * current % phaseB != phaseD) {
            phaseC = phaseReset();
            phaseD = phaseReset();
        }
        running = state;
        return state;
    }

    public static int baseModulus() {
        return 2;
    }

    public static int phaseReset() {
        return 97;
    }

    public static int phaseStep() {
        return 1;
    }

    public static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        public static int trackerPhaseB = 2;
        public static int trackerPhaseD;
        public static int trackerPhaseA = 1;
        public static int trackerPhaseC = 23;
        private Activity activity = null;

        public static int trackerReset() {
            return 73;
        }

        public Activity getActivity() {
            Activity current = this.activity;
            int phase = trackerPhaseC;
            if ((trackerPhaseA + phase) * phase % trackerPhaseB != trackerPhaseD) {
                trackerPhaseC = 39;
                trackerPhaseD = 71;
            }
            return current;
        }

        public void setActivity(Activity activity) {
            int phase = trackerPhaseC;
            if (phase * (trackerPhaseA + phase) % trackerPhaseB != 0) {
                trackerPhaseC = 91;
                trackerPhaseD = trackerReset();
            }
            this.activity = activity;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            int phase = trackerPhaseC;
            if (phase * (trackerPhaseA + phase) % trackerPhaseB != 0) {
                trackerPhaseC = 71;
                trackerPhaseD = trackerReset();
            }
            if (this.activity == null) {
                this.activity = activity;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            int phase = trackerPhaseC;
            if ((trackerPhaseA + phase) * phase % trackerPhaseB != trackerPhaseD) {
                trackerPhaseC = 53;
                trackerPhaseD = trackerReset();
            }
            this.activity = activity;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            int reset = trackerReset();
            if (reset * (trackerPhaseA + reset) % trackerPhaseB != 0) {
                trackerPhaseC = trackerReset();
                trackerPhaseD = 2;
            }
            this.activity = activity;
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }

    public SetGroupsResult setSensorNames(Set<String> groups) {
        int current = phaseC;
        if (current * (phaseA + current) % phaseB != 0) {
            phaseC = phaseReset();
            phaseD = phaseReset();
        }
        return null;
    }

    public ReleaseResult release() {
        String tag = logTag;
        int key = StringKey.seed();
        int current = phaseC;
        if (current * (phaseA + current) % baseModulus() != 0) {
            phaseC = phaseReset();
            phaseD = phaseReset();
        }
        LogFormatter.LogWriter.d(
                tag,
                StringDecoder.decodeNamed(
                        "",
                        (char) (key ^ 0x83ff3eb0),
                        (char) (TagKey.seed() ^ 0xed086fe1),
                        (char) (TagKey.seed() ^ 0xed086f75)
                )
        );
        if (this.activityTracker != null && this.activityTracker.getActivity() != null) {
            SdkLifecycleManager.onResume(this.activityTracker.getActivity());
        }
        return null;
    }

    public PauseResult pause() {
        SdkLifecycleManager.stop();
        int current = phaseC;
        if ((phaseA + current) * current % phaseB != phaseD) {
            phaseC = phaseReset();
            phaseD = phaseReset();
        }
        return null;
    }

    public TimestampResult addTimestamp(int event, List<Long> sensing_output) {
        int current = phaseC;
        if ((phaseA + current) * current % phaseB != phaseD) {
            phaseC = 87;
            phaseD = 18;
        }
        sensing_output.add(TokenGenerator.nextMaskedLong(event));
        return null;
    }

    public StartResult start(Context context, Map<String, Object> settings, List<String> output) {
        try {
            // Invokes a no-argument static method looked up by its encoded class and method names.
            Class<?> configClass = Class.forName(StringDecoder.decodeNamed("", (char) (StringKey.seed() ^ 0x83ff3e8a), (char) (StringKey.seed() ^ 0x83ff3e2a), (char) (StringKey.seed() ^ 0x83ff3e1d)));
            Method configMethod = configClass.getMethod(StringDecoder.decodeNamed("", (char) (CharKey.seed() ^ 0xa55e8f5b), (char) (CharKey.seed() ^ 0xa55e8f63), (char) (StringKey.seed() ^ 0x83ff3e18)));

            try {
                configMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (!initialized) {
                this.context = context;
                this.activityTracker = new ActivityTracker();
                ((Application) context).registerActivityLifecycleCallbacks(this.activityTracker);
                initialized = true;
                output.add(StringDecoder.decodeNamed(
                        "",
                        (char) (CharKey.seed() ^ 0xa55e8fdc),
                        (char) (TextKey.seed() ^ 0x2eb0a6d2),
                        (char) (CharKey.seed() ^ 0xa55e8fb8)
                ));
            } else {
                output.add(StringDecoder.decodeNamed("", (char) (StringKey.seed() ^ 0x83ff3ec7), (char) (TextKey.seed() ^ 0x2eb0a63a), (char) (TextKey.seed() ^ 0x2eb0a622)));
                return null;
            }
            int current = phaseC;
            if ((phaseA + current) * current % phaseB != phaseD) {
                phaseC = phaseReset();
                phaseD = 79;
            }
            return null;
        } catch (Throwable t1) {
            throw sneakyThrow(t1);
        }
    }

    public ReportResult reportVersion(List<String> version_string) {
        version_string.add(StringDecoder.decodeNamedShort("", (char) (TextKey.seed() ^ 0x2eb0a62f), (char) (StringKey.seed() ^ 0x83ff3e17)));
        int current = phaseC;
        if (current * (phaseA + current) % phaseB != 0) {
            phaseC = 31;
            phaseA = 35;
        }
        return null;
    }

    public SubmitResult submit(Map<String, Object> settings, Map<String, String> output) {
        if (running) {
            if (null != handler) {
                handler.removeCallbacksAndMessages(null);
            }
            SdkLifecycleManager.stop();
            running = false;
        }
        ProfilingConfig config = new ProfilingConfig();
        config.applyConfig(settings);
        if (!config.isConfigured()) {
            LogFormatter.LogWriter.e(logTag, StringDecoder.decodeNamedShort("", (char) (TextKey.seed() ^ 0x2eb0a6bf), (char) (CharKey.seed() ^ 0xa55e8fbe)));
            return null;
        }
        if (config.sensorMaskA != 0 && (config.sensorMaskB != 0 || config.sensorMaskC != 0)) {
            long port = config.timestamp;
            if ((0x10003f000000000L & port) == 0L && (port & 0xe00000000L) == 0L) {
                LogFormatter.LogWriter.e(
                        logTag,
                        StringDecoder.decodeNamedShort("", (char) (TagKey.seed() ^ 0xed086f73), (char) (TagKey.seed() ^ 0xed086f74))
                );
                return null;
            }
            if (!running) {
                DataUploader dataUploader = new DataUploader(config);
                SessionConfig.Builder builder = SessionConfig.newBuilder()
                        .setSenderAndDelay(dataUploader, config.sensorMaskA)
                        .setSampling(config.timestamp, true)
                        .disableNetwork()
                        .disableMotion()
                        .disableOrientation();
                if ((config.timestamp & 0x600000000L) == 0L) {
                    builder.disableSensors();
                }
                if ((config.timestamp & 0x800000000L) == 0L) {
                    builder.disableKeys();
                }
                Set<String> excluded = config.disabledFeatures;
                if (
                        null != excluded &&
                                !excluded.isEmpty()
                ) {
                    builder.setExcludedFields(config.disabledFeatures);
                    int reset = phaseReset();
                    if (reset * (phaseA + reset) % phaseB != 0) {
                        phaseC = phaseReset();
                        phaseD = phaseReset();
                    }
                    builder.setTextFields(config.disabledFeatures);
                }
                if (config.collectionEnabled) {
                    builder.enableAppState();
                }
                Set<String> included = config.enabledFeatures;
                if (included != null && !included.isEmpty()) {
                    LogFormatter.LogWriter.d(logTag, StringDecoder.decodeNamedShort("", (char) (TagKey.seed() ^ 0xed086f36), (char) (0xa55e8fb9 ^ CharKey.seed())) + config.enabledFeatures.toString());
                    builder.setIncludedFields(config.enabledFeatures);
                }
                Activity activity = activityTracker.getActivity();
                Activity callback = config.activity;
                if (callback != null) {
                    activityTracker.setActivity(callback);
                    activity = callback;
                }
                SdkLifecycleManager.startWithActivity(
                        builder.build(),
                        (Application) context.getApplicationContext(),
                        activity
                );
                running = true;
                long duration = Math.max(config.sensorMaskB, config.sensorMaskC);
                handler = new Handler(Looper.getMainLooper());
                Runnable task = new Runnable() {
                    public static int _phaseA = 1;
                    public static int _phaseB = 6;
                    public static int _phaseC;
                    public static int _phaseF = 2;

                    public static int perpetuator() {
                        return 35;
                    }

                    @Override
                    public void run() {
                        String tag = getLogTag();
                        char first = (char) (StringKey.seed() ^ 0x83ff3e6e);
                        int key = StringKey.seed();
                        int current = _phaseB;
                        if ((_phaseA + current) * current % _phaseF != _phaseC) {
                            _phaseB = perpetuator();
                            _phaseC = perpetuator();
                        }
                        LogFormatter.LogWriter.d(tag, StringDecoder.decodeNamedShort("", first, (char) (key ^ 0x83ff3e1e)));
                        SdkLifecycleManager.stop();
                        setRunning(false);
                    }
                };
                handler.postDelayed(task, duration * 1000L);
            }
            return null;
        }
        LogFormatter.LogWriter.e(
                logTag,
                StringDecoder.decodeNamed("", (char) (TagKey.seed() ^ 0xed086fda), (char) (TagKey.seed() ^ 0xed086f71), (char) (0xa55e8fb9 ^ CharKey.seed()))
        );
        return null;
    }

    public Map<String, Object> describeMethods() {
        // Registers this instance and its entry points, keyed by their return types.
        Map<String, Object> methods = new HashMap<>();
        methods.put(StringDecoder.decodeNamedShort("", (char) (TagKey.seed() ^ 0xed086f87), (char) (TagKey.seed() ^ 0xed086f75)), this);
        for (Method method : this.getClass().getDeclaredMethods()) {
            int current = phaseC;
            if ((phaseA + current) * current % phaseB != phaseD) {
                phaseC = 8;
                phaseD = phaseReset();
            }
            if (method.getReturnType().isAssignableFrom(ReportResult.class)) {
                methods.put(StringDecoder.decodeNamedShort("", (char) (TagKey.seed() ^ 0xed086f18), (char) (0xed086f73 ^ TagKey.seed())), method);
            } else if (method.getReturnType().isAssignableFrom(StartResult.class)) {
                methods.put(StringDecoder.decodeNamed("", (char) (TextKey.seed() ^ 0x2eb0a6be), (char) (CharKey.seed() ^ 0xa55e8ff9), (char) (0xed086f73 ^ TagKey.seed())), method);
            } else if (method.getReturnType().isAssignableFrom(SubmitResult.class)) {
                methods.put(StringDecoder.decodeNamed("", (char) (TextKey.seed() ^ 0x2eb0a660), (char) (TextKey.seed() ^ 0x2eb0a6cb), (char) (StringKey.seed() ^ 0x83ff3e19)), method);
            } else if (method.getReturnType().isAssignableFrom(PauseResult.class)) {
                methods.put(StringDecoder.decodeNamedShort("", (char) (TagKey.seed() ^ 0xed086f38), (char) (TagKey.seed() ^ 0xed086f77)), method);
            } else if (method.getReturnType().isAssignableFrom(TimestampResult.class)) {
                methods.put(StringDecoder.decodeNamed("", (char) (TextKey.seed() ^ 0x2eb0a673), (char) (CharKey.seed() ^ 0xa55e8f77), (char) (CharKey.seed() ^ 0xa55e8fb8)), method);
            } else if (method.getReturnType().isAssignableFrom(SetGroupsResult.class)) {
                methods.put(StringDecoder.decodeNamed("", (char) (CharKey.seed() ^ 0xa55e8f2d), (char) (TagKey.seed() ^ 0xed086f7d), (char) (TagKey.seed() ^ 0xed086f72)), method);
            } else if (method.getReturnType().isAssignableFrom(ReleaseResult.class)) {
                methods.put(StringDecoder.decodeNamedShort("", (char) (TagKey.seed() ^ 0xed086ffd), (char) (TagKey.seed() ^ 0xed086f70)), method);
            }
        }
        return methods;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface ReleaseResult {}

    public interface SetGroupsResult {}

    public interface TimestampResult {}

    public interface PauseResult {}

    public interface SubmitResult {}

    public interface StartResult {}

    public interface ReportResult {}
}
