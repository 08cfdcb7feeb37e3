package com.landalio.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.landalio.rl.android.SdkLifecycleManager;
import com.landalio.rl.android.SdkLifecycleManagerTest.HostActivity;
import com.landalio.rl.android.SessionConfig;
import com.landalio.rl.mobilebuttonsdk.ButtonTouchListener;
import com.landalio.rl.mobilesdk.ActivityLifecycleTracker;
import com.landalio.rl.mobilesdk.BehaviorTracker;
import com.landalio.rl.mobilesdk.Logger;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ActivityMonitorTest {

    @After
    public void stopSdk() {
        SdkLifecycleManager.stop();
    }

    @Test
    public void transitionBroadcastsAreRecordedForTheTrackedActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The recognition permission and the broadcast action decode to "" in this tree.
        shadowOf(app).grantPermissions("");
        SessionConfig.Builder builder = SessionConfig.newBuilder();
        builder.listener = event -> { };
        builder.setSampling(0, false);
        SdkLifecycleManager.start(builder.build(), app);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ActivityMonitor monitor = ActivityLifecycleTracker.getInstance().touchHandlers.get(activity).deviceInfoProvider;
        // checkAndStart looks up the gms SDK classes by names that decode to "" in this tree, so
        // the monitor created for the activity stays off; its updates are started directly here.
        monitor.startUpdates();
        assertTrue(monitor.tracking);

        Intent intent = new Intent("");
        intent.putExtra(ActivityTransitionResult.EXTRA, new ActivityTransitionResult(Arrays.asList(
                new ActivityTransitionEvent(7, 0, 1L), new ActivityTransitionEvent(3, 1, 2L))));
        activity.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();

        // [uptime ms, activity type] per transition.
        JSONArray events = monitor.getEvents();
        assertEquals(2, events.length());
        assertEquals(7, events.getJSONArray(0).getInt(1));
        assertEquals(3, events.getJSONArray(1).getInt(1));
    }

    @Test
    public void typedPasswordCharactersStayOutOfTheDebugLog() throws Exception {
        boolean debug = Logger.debugEnabled;
        boolean enabled = BehaviorTracker.enabled;
        Logger.debugEnabled = true;
        BehaviorTracker.enabled = true;
        try {
            EditText field = new EditText(RuntimeEnvironment.getApplication());
            field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            StaticTextField tracker = new StaticTextField("pin");
            field.addTextChangedListener(tracker);
            ShadowLog.clear();
            field.append("~");

            // The event keeps the typed character ('~' is 126); the tracker's debug log does not.
            assertEquals(126, tracker.getEvents().getJSONArray(0).getInt(1));
            assertFalse(ShadowLog.getLogsForTag(tracker.getTag()).isEmpty());
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tracker.getTag())) {
                assertFalse(item.msg, item.msg.contains("126"));
            }
        } finally {
            Logger.debugEnabled = debug;
            BehaviorTracker.enabled = enabled;
        }
    }

    @Test
    public void transitionsSentThroughTheRegisteredPendingIntentAreRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityMonitor monitor = new ActivityMonitor(app);
        monitor.startUpdates();
        assertTrue(monitor.tracking);

        Intent result = new Intent();
        result.putExtra(ActivityTransitionResult.EXTRA, new ActivityTransitionResult(Arrays.asList(
                new ActivityTransitionEvent(8, 0, 1L))));
        monitor.pendingIntent.send(app, 0, result);
        ShadowLooper.idleMainLooper();

        assertEquals(1, monitor.getEvents().length());
        assertEquals(8, monitor.getEvents().getJSONArray(0).getInt(1));
        monitor.stopUpdates();
    }

    @Test
    public void unknownEnumNameWithoutARegistryEntryIsAnIllegalArgument() {
        assertThrows(IllegalArgumentException.class, () -> EnumLookup.lookup(SwipeDirection.class, "NORTH"));
    }

    @Test
    public void touchDownOnAViewCountsAsOnAButtonOnceAButtonListenerIsSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        Button button = new Button(activity);
        root.addView(button, new LinearLayout.LayoutParams(200, 100));
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
        TouchRecorder recorder = new TouchRecorder(true, root, null);
        recorder.buttonTarget = new ButtonTouchListener();
        int[] xy = new int[2];
        button.getLocationOnScreen(xy);

        recorder.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xy[0] + 10, xy[1] + 10, 0));

        assertTrue(recorder.activeTraces.get(0).isMarked());
    }

    @Test
    public void swipeThatReturnsToItsStartStillGetsASummary() {
        MotionRecorder recorder = new MotionRecorder(RuntimeEnvironment.getApplication(), null, null);
        List<TouchPoint> points = new ArrayList<>();
        float[] xs = {0f, 10f, 20f, 30f, 40f, 30f, 20f, 10f, 0f};
        for (int i = 0; i < xs.length; i++) {
            points.add(new TouchPoint(0.5f, 0.1f, 10f, 10f, xs[i], 50f, 1000L + 10L * i));
        }

        // Straight distance 0, path length 80: the summary must not come back empty.
        assertTrue(recorder.buildSummary(points).length() > 0);
    }

    @Test
    public void unregisteredSensorRecorderStopsPolling() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION));
        DefaultSensorRecorder recorder = new DefaultSensorRecorder(sensors);
        // Polling starts 5 s after registration and turns recording on every 5 s.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        recorder.worker.submit(() -> { }).get();
        assertTrue(recorder.recording);

        recorder.unregisterListener();
        recorder.worker.submit(() -> { }).get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        assertFalse(recorder.recording);
    }
}
