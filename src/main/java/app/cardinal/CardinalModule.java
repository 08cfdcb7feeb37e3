/*
 * Bridges a Flutter MethodChannel to the object held in cardinalInstance: setup builds and hands
 * over a configuration, initialize starts a session with a server JWT, and startAuthentication
 * starts a flow whose result comes back through handleContinueResponse. Every result reaches Dart
 * as a named method invoked on the channel with a String-keyed map, and each one is posted through
 * sendOnUiThread onto the given activity's UI thread. The only shared state is the two final
 * fields set in the constructor. The channel and activity are passed in per call and captured by
 * the callbacks.
 */
package app.cardinal;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import io.flutter.plugin.common.MethodChannel;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import m.e.b.h.c;
import m.e.b.i.a;
import m.e.b.i.b;
import m.e.b.i.d;

import org.json.JSONArray;

public final class CardinalModule {
    /**
     * Used only in setup, where it is handed to cardinalInstance.b together with the
     * configuration.
     */
    public final Context appContext;
    public final m.e.b.a cardinalInstance;

    public CardinalModule(Context context) {
        appContext = context;
        cardinalInstance = m.e.b.a.c();
    }

    public final void handleContinueResponse(d validateResponse, String s, MethodChannel methodChannel, Activity activity) {
        System.out.println("CardinalModule->continueResponse->response: " + validateResponse.a());
        System.out.println("CardinalModule->continueResponse->response: " + validateResponse.b());

        // The map is built before the null check so that every outcome carries actionCode (null when
        // the SDK gave none), message and s.
        a actionCode = validateResponse.a();
        Map<String, Object> responseArgs = MapsKt.mapOf(TuplesKt.to("actionCode", actionCode == null ? null : actionCode.name()),
                TuplesKt.to("message", validateResponse.b()), TuplesKt.to("string", s));
        System.out.println("CardinalModule->continueResponse->responseArgs: " + s);

        // A switch on a null enum value throws NullPointerException, so a missing actionCode is
        // reported here as a failure before the switch is reached.
        if (actionCode == null) {
            sendOnUiThread(activity, methodChannel, "cardinalContinueFailure", responseArgs);
            return;
        }
        // SUCCESS maps to cardinalContinueSuccess and CANCEL to cardinalContinueCancel; NOACTION,
        // FAILURE, ERROR and TIMEOUT all map to cardinalContinueFailure, and any other constant
        // sends nothing. For example, CANCEL with message "m" and s "t" invokes
        // cardinalContinueCancel with {actionCode: "CANCEL", message: "m", string: "t"}.
        switch (actionCode) {
            case SUCCESS:
                sendOnUiThread(activity, methodChannel, "cardinalContinueSuccess", responseArgs);
                break;
            case NOACTION:
                sendOnUiThread(activity, methodChannel, "cardinalContinueFailure", responseArgs);
                break;
            case FAILURE:
                sendOnUiThread(activity, methodChannel, "cardinalContinueFailure", responseArgs);
                break;
            case CANCEL:
                sendOnUiThread(activity, methodChannel, "cardinalContinueCancel", responseArgs);
                break;
            case ERROR:
                sendOnUiThread(activity, methodChannel, "cardinalContinueFailure", responseArgs);
                break;
            case TIMEOUT:
                sendOnUiThread(activity, methodChannel, "cardinalContinueFailure", responseArgs);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh configuration on each call and passes it with appContext to
     * cardinalInstance.b; the UI object is added through q() only when enableUI is true.
     */
    public final void setup(boolean enableUI, boolean isProduction) {
        b cardinalConfigurationParameters = new b();
        cardinalConfigurationParameters.n(isProduction ? m.e.b.h.a.PRODUCTION : m.e.b.h.a.STAGING);
        cardinalConfigurationParameters.p(8000);
        cardinalConfigurationParameters.l(5);
        // These five constants go into the JSONArray in this order and reach the configuration
        // through o().
        JSONArray supportedCardinalDirectoryServers = new JSONArray();
        supportedCardinalDirectoryServers.put(m.e.b.h.b.OTP);
        supportedCardinalDirectoryServers.put(m.e.b.h.b.SINGLE_SELECT);
        supportedCardinalDirectoryServers.put(m.e.b.h.b.MULTI_SELECT);
        supportedCardinalDirectoryServers.put(m.e.b.h.b.OOB);
        supportedCardinalDirectoryServers.put(m.e.b.h.b.HTML);
        cardinalConfigurationParameters.o(supportedCardinalDirectoryServers);
        cardinalConfigurationParameters.r(c.BOTH);
        if (enableUI) {
            cardinalConfigurationParameters.q(new CheckoutUiConfig().buildUiConfig());
        }
        cardinalInstance.b(appContext, cardinalConfigurationParameters);
    }

    public final void startAuthentication(String token, String serialNumber, MethodChannel methodChannel,
            Activity activity) {
        // The callback ignores its first argument and forwards validateResponse and s, together
        // with the channel and activity captured from this call.
        cardinalInstance.a(token, serialNumber, activity,
                (context, validateResponse, s) -> handleContinueResponse(validateResponse, s, methodChannel, activity));
    }

    public final void initialize(String serverJwt, MethodChannel methodChannel, Activity activity) {
        cardinalInstance.e(serverJwt, new m.e.b.j.a() {
            @Override
            public void onSetupCompleted(String s) {
                System.out.println("cardinal.initInput.onSetupComplete: " + s);
                Map<String, Object> dataResult = MapsKt.mapOf(TuplesKt.to("response", s));
                sendOnUiThread(activity, methodChannel, "cardinalSessionStarted", dataResult);
            }

            // When both validateResponse.b() and s are null, no message reaches Dart and only the
            // log lines run.
            @Override
            public void onValidated(d validateResponse, String s) {
                System.out.println("CardinalInit.OnValidated: " + validateResponse);
                // One cardinalSessionFailed: its "response" is validateResponse.b(), or s when b() is
                // null.
                if (validateResponse.b() != null) {
                    System.out.println("cardinal.init.onValidated: validateResponse: " + validateResponse.b());
                    Map<String, Object> dataResult = MapsKt.mapOf(TuplesKt.to("response", validateResponse.b()));
                    sendOnUiThread(activity, methodChannel, "cardinalSessionFailed", dataResult);
                } else if (s != null) {
                    System.out.println("cardinal.init.onValidated: s: " + s);
                    Map<String, Object> dataResult = MapsKt.mapOf(TuplesKt.to("response", s));
                    sendOnUiThread(activity, methodChannel, "cardinalSessionFailed", dataResult);
                }
                System.out.println("CardinalModule->initError->response: " + validateResponse.b());
            }
        });
    }

    /**
     * Flutter channel calls must run on the platform main thread; runOnUiThread runs the lambda at
     * once when already on the UI thread and otherwise queues it.
     */
    public final void sendOnUiThread(Activity activity, MethodChannel methodChannel, String invokeMethod,
            Object responseArgs) {
        activity.runOnUiThread(() -> methodChannel.invokeMethod(invokeMethod, responseArgs));
    }
}
