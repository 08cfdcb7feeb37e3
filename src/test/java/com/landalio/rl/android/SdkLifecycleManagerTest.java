package com.landalio.rl.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;

import com.landalio.capture.WindowCallbackWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SdkLifecycleManagerTest {

    /**
     * The SDK's service names decode to "" in this tree; this host activity answers "" with the
     * sensor service, the service the tracking asks for on every activity.
     */
    public static class HostActivity extends Activity {
        @Override
        public Object getSystemService(String name) {
            return super.getSystemService(name.isEmpty() ? SENSOR_SERVICE : name);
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
        controller.pause().stop();
    }
}
