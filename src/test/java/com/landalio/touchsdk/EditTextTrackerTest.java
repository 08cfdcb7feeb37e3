package com.landalio.touchsdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.landalio.rl.mobilesdk.BehavioAnonymousEditText;
import com.landalio.rl.mobilesdk.BehavioEditText;
import com.landalio.rl.mobilesdk.BehavioMaskedAppCompatEditText;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditTextTrackerTest {

    @Test
    public void cutCopyAndPasteOnBehavioFieldsBecomeFieldEvents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        EditText[] fields = {
                new BehavioEditText(activity, null),
                new BehavioAnonymousEditText(activity, null),
                new BehavioMaskedAppCompatEditText(activity, null),
                new EditText(activity)};
        for (EditText field : fields) {
            root.addView(field);
        }
        activity.setContentView(root);
        EditTextTracker tracker = new EditTextTracker(root);
        int before = tracker.getEvents().length();

        for (EditText field : fields) {
            field.setText("secret");
            field.selectAll();
            field.onTextContextMenuItem(android.R.id.copy);
            field.onTextContextMenuItem(android.R.id.cut);
            field.onTextContextMenuItem(android.R.id.paste);
        }

        // Three events for each Behavio field, none for the plain EditText: [type, ms since start, field name].
        JSONArray events = tracker.getEvents();
        assertEquals(before + 9, events.length());
        assertEquals(3, events.optJSONArray(before).length());
    }
}
