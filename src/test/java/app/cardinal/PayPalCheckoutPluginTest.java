package app.cardinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayPalCheckoutPluginTest {
    @Test
    public void unpaidCheckoutIsReportedAsCancelOnTheChannel() {
        List<String> sent = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", "client-1");
        params.put("orderId", "order-1");
        params.put("currencyCode", "EUR");
        params.put("isProduction", false);

        PayPalCheckoutPlugin.Companion.startCheckout(params, (channel, call) -> {
            sent.add(channel + " " + call.method);
            assertNull(call.arguments);
        }, RuntimeEnvironment.getApplication());

        assertEquals(List.of("plugins.flutter.io/paypal_checkout paypalCancel"), sent);
        new PayPalCheckoutPlugin().onMethodCall(new MethodCall("getPlatformVersion", null), result -> sent.add((String) result));
        assertEquals("Android", sent.get(1));
    }
}
