package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.tortazo.threatmetrix.runtime.TMXProfilingConnectionsInterface;
import com.tortazo.threatmetrix.runtime.TMXProfilingConnectionsInterface.HttpMethod;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProfilingConnectionsTest {
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private final BlockingQueue<String> outcomes = new ArrayBlockingQueue<>(4);

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String serverUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/profile";
    }

    private boolean record(TMXProfilingConnectionsInterface.TMXHttpResponseCode code, InputStream stream) {
        outcomes.add(code.getHttpResponseCode() + (stream == null ? " without body" : " with body"));
        return true;
    }

    @Test
    public void requestsThroughTheConnectionsReachOnlyHttpsEndpoints() throws Exception {
        TMXProfilingConnections connections = new TMXProfilingConnections(null, null, 2000, 1);
        connections.httpRequest(HttpMethod.POST, serverUrl(), Map.of("X-Test", "1"), new byte[]{1, 2, 3}, this::record);
        connections.httpRequest(HttpMethod.GET, serverUrl(), null, null, this::record);

        // a plain-HTTP endpoint is skipped, so each request stays "not attempted" (-2)
        assertEquals("-2 without body", outcomes.poll(10, TimeUnit.SECONDS));
        assertEquals("-2 without body", outcomes.poll(10, TimeUnit.SECONDS));
        assertEquals(0, requests.get());
    }

    @Test
    public void aMalformedUrlFailsTheRequestAfterItsRetries() throws Exception {
        ProfilingHttpClient client = new ProfilingHttpClient(null, null, 2000);
        new HttpRequestTask(client, HttpMethod.GET, "127.0.0.1:" + server.getAddress().getPort(), null, null, 2, this::record).run();
        assertEquals("-1 without body", outcomes.poll());
        assertNull(client.getHost());
        assertEquals(0, requests.get());
    }

    @Test
    public void aLaterRequestOnTheSameClientReportsItsOwnStatus() {
        ProfilingHttpClient client = new ProfilingHttpClient(null, null, 2000);
        // the request method names decode to "" here, so an HTTPS request fails as a connection failure (-1)
        assertEquals(-1, client.fetchResponseCode("https://127.0.0.1:" + server.getAddress().getPort() + "/profile"));
        // the plain-HTTP endpoint asked next is skipped: "not attempted" (-2), not the last request's status
        assertEquals(-2, client.fetchResponseCode(serverUrl()));
        assertEquals(0, requests.get());
    }

    @Test
    public void socketSenderConnectsThenStopsAtItsReflectiveStreamLookup() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SocketSender sender = new SocketSender("127.0.0.1", listener.getLocalPort(), "ping", 2000);
            Future<Throwable> run = executor.submit(() -> {
                try {
                    sender.run();
                    return null;
                } catch (Throwable t) {
                    return t;
                }
            });
            try (Socket accepted = listener.accept()) {
                assertTrue(accepted.isConnected());
                // the stream accessor names are encoded literals that decode to "" here
                assertTrue(run.get(10, TimeUnit.SECONDS) instanceof ClassNotFoundException);
            }
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void hostResolverLogsTheAddressOfLocalhost() {
        ShadowLog.clear();
        new HostResolver("localhost").run();
        String tag = TmxLogger.tagFor(HostResolver.class);
        assertTrue(ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains("localhost/")));
    }
}
