package com.landalio.rl.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.landalio.capture.SensorRecorder;
import com.landalio.capture.WindowCallbackWrapper;
import com.landalio.rl.mobilesdk.ActivityLifecycleTracker;
import com.landalio.rl.mobilesdk.tools.DistributionStats;
import com.landalio.rl.mobilesdk.tools.SampleStatistics;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SdkLifecycleManagerTest {

    /**
     * The SDK's service names decode to "" in this tree: this host activity answers "" with the
     * service that the asking SDK method uses (window for the overlay, activity manager for the
     * task info, else sensors).
     */
    public static class HostActivity extends Activity {
        @Override
        public Object getSystemService(String name) {
            if (!name.isEmpty()) {
                return super.getSystemService(name);
            }
            String caller = StackWalker.getInstance().walk(s -> s.skip(1).findFirst()).get().getMethodName();
            return super.getSystemService(caller.equals("showOverlay") ? WINDOW_SERVICE
                    : caller.equals("addTaskInfo") ? ACTIVITY_SERVICE : SENSOR_SERVICE);
        }
    }

    @After
    public void stopSdk() {
        SdkLifecycleManager.stop();
    }

    @Test
    public void startedSessionWrapsActivityWindowAndReportsToListenerOnResume() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission the SDK checks before delivering decodes to "" in this tree.
        shadowOf(app).grantPermissions("");
        List<String> events = new ArrayList<>();
        SessionConfig.Builder builder = SessionConfig.newBuilder();
        builder.listener = events::add;
        builder.setSampling(0, false);
        builder.collectScreen = true;
        SdkLifecycleManager.start(builder.build(), app);

        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        Activity activity = controller.get();
        Window.Callback callback = activity.getWindow().getCallback();
        assertTrue(callback instanceof WindowCallbackWrapper);

        long now = SystemClock.uptimeMillis();
        callback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        callback.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 60f, 20f, 0));

        SdkLifecycleManager.onResume(activity);
        assertEquals(1, events.size());
        // The report carries the swipe's trajectory: [time, x, y, ...] per point.
        assertTrue(events.get(0), events.get(0).matches(".*\\[\\d+,10,20,.*\\[\\d+,60,20,.*"));

        controller.pause().stop();
        assertFalse(activity.getWindow().getCallback() instanceof WindowCallbackWrapper);
        assertEquals(2, events.size());
    }

    @Test
    public void senderGetsPeriodicRequestParameters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("");
        BlockingQueue<Map<String, String>> sent = new LinkedBlockingQueue<>();
        SessionConfig config = SessionConfig.newBuilder().setSenderAndDelay(sent::add, 100L).setSampling(0, false).build();
        SdkLifecycleManager.start(config, app);
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();

        SdkLifecycleManager.onResume(controller.get());
        Map<String, String> first = sent.poll(5, TimeUnit.SECONDS);
        assertTrue(first != null && !first.isEmpty());
        assertTrue(sent.poll(5, TimeUnit.SECONDS) != null);

        // Stopping the SDK ends the periodic sending.
        SdkLifecycleManager.stop();
        Thread.sleep(300);
        sent.clear();
        assertNull(sent.poll(500, TimeUnit.MILLISECONDS));
    }

    public static class FormActivity extends HostActivity {
        EditText field;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            field = new EditText(this);
            root.addView(field);
            setContentView(root);
        }
    }

    @Test
    public void typingIntoAFieldReachesTheReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("");
        List<String> events = new ArrayList<>();
        SessionConfig.Builder builder = SessionConfig.newBuilder();
        builder.listener = events::add;
        builder.setSampling(0, false);
        SdkLifecycleManager.start(builder.build(), app);
        ActivityController<FormActivity> controller = Robolectric.buildActivity(FormActivity.class).setup();
        EditText field = controller.get().field;
        field.requestFocus();
        Window.Callback callback = controller.get().getWindow().getCallback();
        for (char c : "ab".toCharArray()) {
            int code = KeyEvent.KEYCODE_A + (c - 'a');
            callback.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            callback.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        ShadowLooper.idleMainLooper();
        assertEquals("ab", field.getText().toString());
        SdkLifecycleManager.onResume(controller.get());
        // One [event type, subtype, ms] entry per typed character, under the field's key.
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).matches(".*\\[\\[1,0,\\d+\\],\\[1,1,\\d+\\]\\].*"));
    }

    @Test
    public void linearAccelerationBurstIsSummarisedIntoABatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionConfig.Builder builder = SessionConfig.newBuilder();
        builder.listener = event -> { };
        builder.setSampling(0x1000000000L, false);
        SdkLifecycleManager.start(builder.build(), app);
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).create();
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Activity.SENSOR_SERVICE);
        Sensor linear = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION);
        shadowOf(sensors).addSensor(linear);
        controller.start().postCreate(null).resume().visible();
        SensorRecorder recorder = ActivityLifecycleTracker.getInstance().touchHandlers.get(controller.get()).linearAccelCollector;

        // Sampling opens 5 s after registration and lasts 500 ms; the first event after it closes the batch.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        recorder.worker.submit(() -> { }).get();
        for (float x : new float[] {1f, 2f, 3f}) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(linear).setValues(new float[] {x, 0f, 0f}).setTimestamp(0L).build());
        }
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(linear).setValues(new float[] {9f, 0f, 0f}).setTimestamp(0L).build());

        // [time, distributions of the raw x, y, z values, then of their high-pass and low-pass filtered values]
        JSONArray batches = recorder.drainBatches();
        assertEquals(1, batches.length());
        assertEquals(10, batches.getJSONArray(0).length());
        JSONArray rawX = batches.getJSONArray(0).getJSONArray(1);
        assertEquals(2.0, rawX.getDouble(0), 1e-9);
        assertEquals(3.0, rawX.getDouble(3), 1e-9);
    }

    @Test
    public void histogramStartsAtTheLowerBoundWithoutAnUpperBound() {
        // Four bins from the lower bound 0 up to the largest value.
        DistributionStats stats = new DistributionStats(4, 0.0, Double.MAX_VALUE);
        for (double value : new double[] {1, 2, 3, 4}) {
            stats.addValue(value);
        }
        Map<Double, Long> bins = new HashMap<>();
        bins.put(2.0, 1L);
        bins.put(3.0, 1L);
        bins.put(4.0, 2L);
        assertEquals(bins, stats.buildHistogram());
    }

    @Test
    public void kurtosisTakesTheSampleExcessForm() {
        // n(n+1)/((n-1)(n-2)(n-3)) * sum((x-mean)^4)/s^4 - 3(n-1)^2/((n-2)(n-3)), s being the standard deviation.
        SampleStatistics sample = new SampleStatistics();
        sample.sortedData = new double[] {1, 2, 3, 4, 10};
        sample.sampleCount = 5;
        double fourths = 0;
        for (double value : sample.sortedData) {
            fourths += Math.pow(value - 4, 4);
        }
        // Squared deviations 9, 4, 1, 0, 36 average 10.
        assertEquals(Math.sqrt(10), sample.spreadRoot(), 1e-9);
        double expected = 30.0 / 24 * fourths / 100 - 48.0 / 6;
        assertEquals(expected, sample.kurtosis(), 1e-9);
    }
}
