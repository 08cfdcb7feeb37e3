package com.landalio.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.landalio.rl.android.SdkLifecycleManager;
import com.landalio.rl.android.SdkLifecycleManagerTest.HostActivity;
import com.landalio.rl.android.SessionConfig;
import com.landalio.rl.mobilesdk.ActivityLifecycleTracker;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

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
}
