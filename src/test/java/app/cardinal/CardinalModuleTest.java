package app.cardinal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.flutter.plugin.common.MethodChannel;

import m.e.b.i.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardinalModuleTest {
    private final List<String> sent = new ArrayList<>();
    private final MethodChannel channel = new MethodChannel((name, call) -> sent.add(call.method + " " + call.arguments), "cardinal");
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final CardinalModule module = new CardinalModule(RuntimeEnvironment.getApplication());

    @Test
    public void sessionStartsAndUnfinishedChallengeIsCancelled() {
        module.setup(true, false);
        module.initialize("server-jwt", channel, activity);
        module.startAuthentication("transaction-1", "payload", channel, activity);

        assertEquals(2, sent.size());
        assertEquals("cardinalSessionStarted", sent.get(0).split(" ")[0]);
        assertEquals("cardinalContinueCancel {actionCode=CANCEL, message=Challenge cancelled, string=null}", sent.get(1));
    }

    @Test
    public void failuresCarryTheSdkMessage() {
        module.setup(false, true);
        module.initialize("", channel, activity);
        module.handleContinueResponse(new d(null, "no action code"), "jwt", channel, activity);

        assertEquals(Arrays.asList("cardinalSessionFailed {response=Server JWT is missing}",
                "cardinalContinueFailure {actionCode=null, message=no action code, string=jwt}"), sent);
    }
}
