package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.oauth.AuthorizationResponse;
import app.oauth.AuthorizationState;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Boolean> results = new ArrayList<>();
    private HttpServer server;
    private String form;
    private int status = 200;
    private String answer;

    @Before
    public void setUp() throws Exception {
        // The AuthClient singleton outlives a test's application: start each test without it.
        AuthClient.instanceRef.set(new WeakReference<>(null));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/oauth2/token", exchange -> {
            form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                results.add(intent.getBooleanExtra("TokenRequestSuccess", false));
            }
        }, new IntentFilter("com.paypal.authcore.authentication"));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Intent redirect(String code) throws Exception {
        JSONObject response = new JSONObject().put("code", code).put("client_id", "client-1")
                .put("redirect_uri", "app://return")
                .put("token_endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/oauth2/token");
        return new Intent().putExtra(AuthorizationResponse.EXTRA_RESPONSE, response.toString()).putExtra("claims[]", "claim-1");
    }

    private void awaitBroadcast() throws InterruptedException {
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void codeIsExchangedStoredAndBroadcast() throws Exception {
        answer = "{\"access_token\":\"at\",\"refresh_token\":\"rt-1\",\"risk_visitor_id\":\"rv-1\"}";
        new TokenService().handleAuthorizationResult(context, redirect("code-1"));
        awaitBroadcast();

        assertEquals(List.of(true), results);
        assertTrue(form, form.contains("grant_type=authorization_code") && form.contains("code=code-1")
                && form.contains("client_id=client-1") && form.contains("claims[]=claim-1"));
        AuthStorage storage = new AuthStorage(context);
        assertEquals("rt-1", storage.getRefreshToken());
        assertEquals("rv-1", storage.getRiskVisitorId());
        // A new client reads the token response back from storage.
        AuthorizationState stored = new AuthClient(context).getOrLoadState();
        assertEquals("rt-1", stored.lastTokenResponse.refreshToken);
    }

    @Test
    public void refusedCodeOrMissingCodeBroadcastsFalse() throws Exception {
        status = 400;
        answer = "{\"error\":\"invalid_grant\",\"error_description\":\"code expired\"}";
        new TokenService().handleAuthorizationResult(context, redirect("old-code"));
        awaitBroadcast();
        assertEquals(List.of(false), results);
        assertNull(new AuthStorage(context).getRefreshToken());
        assertEquals("code expired", new AuthClient(context).getOrLoadState().authorizationException.errorDescription);

        results.clear();
        new TokenService().handleAuthorizationResult(context, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), results);
    }
}
