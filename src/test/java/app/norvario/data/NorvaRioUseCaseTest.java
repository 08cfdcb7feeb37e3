package app.norvario.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.tracking.AnalyticsTracker;

import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent;
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig;
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NorvaRioUseCaseTest {
    private HttpServer server;
    private int status;
    private String body;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Object> heard = new ArrayList<>();
    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("Authorization") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void execute(int status, String body) throws Exception {
        this.status = status;
        this.body = body;
        heard.clear();
        AuthCoreComponent core = new AuthCoreComponent("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ClientConfig config = new ClientConfig("client-1", "app://return", null, null, "risk-1");
        AnalyticsTracker tracker = (name, params) -> events.add(name + " " + params);
        NorvaRioUseCase useCase = new NorvaRioUseCase(config, core, tracker);
        ThirdPartyIdentityConnect.Listener listener = new ThirdPartyIdentityConnect.Listener() {
            @Override
            public void onSuccess(ThirdPartyIdentityConnect.NorvaRioSuccessData data) {
                heard.add(data);
            }

            @Override
            public void onError(ThirdPartyIdentityConnect.NorvaRioError error) {
                heard.add(error);
            }
        };
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> useCase.execute("token-1", "intent-1", listener, continuation));
    }

    @Test
    public void tokenIsExchangedForCode() throws Exception {
        execute(200, "{\"result\":{\"authCode\":\"code-1\"},\"metadata\":{\"correlationId\":\"corr-1\"}}");

        assertEquals(List.of(new ThirdPartyIdentityConnect.NorvaRioSuccessData(Collections.singletonMap("code", "code-1"))), heard);
        String request = requests.get(0);
        assertTrue(request, request.startsWith("POST /v1/mfsauth/user/token/token_to_code Bearer token-1 {"));
        assertTrue(request, request.contains("\"intentName\":\"intent-1\"") && request.contains("\"clientId\":\"client-1\"")
                && request.contains("\"riskData\":\"risk-1\"") && request.contains("\"redirectUri\":\"app://return\""));
        assertEquals(2, events.size());
        assertTrue(events.toString(), events.get(1).contains("status=success") && events.get(1).contains("correlationId=corr-1"));
    }

    @Test
    public void serverErrorsReachListenerAsErrors() throws Exception {
        execute(401, "{\"error\":\"invalid_token\",\"error_description\":\"expired\"}");
        assertEquals(List.of(new ThirdPartyIdentityConnect.NorvaRioError("invalid_token", "expired", "NO_CAL_ID_WITH_401", "")), heard);

        execute(500, "{\"result\":{\"code\":\"INTERNAL\",\"message\":\"failed\"},\"metadata\":{\"correlationId\":\"corr-2\"}}");
        assertEquals(List.of(new ThirdPartyIdentityConnect.NorvaRioError("INTERNAL", "failed", "corr-2", "")), heard);

        // A gateway's non-JSON error page still ends in onError.
        execute(502, "<html>Bad Gateway</html>");
        assertEquals(1, heard.size());
        assertEquals("NETWORK_EXCEPTION", ((ThirdPartyIdentityConnect.NorvaRioError) heard.get(0)).getErrorCode());
    }
}
