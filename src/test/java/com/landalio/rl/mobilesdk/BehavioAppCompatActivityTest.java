package com.landalio.rl.mobilesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BehavioAppCompatActivityTest {

    public static class TrackedActivity extends BehavioAppCompatActivity {
        // As on a device, there is no window before the activity is attached (Robolectric would
        // try to build one for the SDK's handler, created with the activity).
        @Override
        public Window getWindow() {
            return getBaseContext() == null ? null : super.getWindow();
        }

        @Override
        public void notifyUpdate() {
        }
    }

    @Test
    public void lifecycleMakesTheActivityTheTrackedContextWhileResumed() {
        ActivityController<TrackedActivity> controller = Robolectric.buildActivity(TrackedActivity.class).setup();
        TrackedActivity activity = controller.get();

        assertEquals(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS,
                activity.getWindow().getDecorView().getImportantForAutofill());
        assertSame(activity, BehaviorTracker.getActiveContext());

        controller.pause();
        assertNull(BehaviorTracker.getActiveContext());
        controller.resume();
        assertSame(activity, BehaviorTracker.getActiveContext());
        controller.pause().stop().destroy();
    }

    @Test
    public void overlayThatCannotBeAddedOutsideAnActivityIsLeftWithoutCrashing() {
        Context context = RuntimeEnvironment.getApplication();
        BehaviorTracker.setActiveContext(context);
        try {
            // The window service's name decodes to "" here, which the application does not serve,
            // so adding the overlay window fails as it does without the overlay permission.
            BehaviorTracker.showOverlay(0, 0, -1, -1, new EditText(context));
        } finally {
            BehaviorTracker.resetState();
        }
    }
}
