/*
 * Runs checkUpdate and RegisterTask against a local HTTP server three times each: once for a 200
 * reply, once for a 503 reply and once for a string that is not a URL. It then checks what each
 * one reports. Each helper waits for the worker thread and then drains the Robolectric main
 * looper, so callbacks posted there reach events before the asserts read it.
 */
package elvelor.core.dexbuild.org.thread;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elvelor.core.dexbuild.org.RegisterTask;

@RunWith(RobolectricTestRunner.class)
public class HttpTasksTest {

    private HttpServer server;
    private String base;
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in each test and
     * both helpers append to it in call order.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free loopback port, and the second 0 asks for the default
        // backlog.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only the exact path /ok gets a 200 with a small JSON body. Every other path, such as
            // /missing, gets a 503 with the body "down".
            boolean ok = exchange.getRequestURI().getPath().equals("/ok");
            byte[] body = (ok ? "{\"v\":1}" : "down").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 503, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The port is read back only after binding, since it is not known until then.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void fetch(String url) throws InterruptedException {
        checkUpdate task = new checkUpdate(url, new checkUpdate.Listener() {
            public void onCompleted(String response) { events.add("body " + response); }
            public void onError(String error) { events.add("error " + error); }
        });
        task.start();
        task.join();
        // Joining first means the worker has finished, so idling the looper then runs every
        // callback it posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void register(String url) throws InterruptedException {
        new RegisterTask(url, new RegisterTask.RegisterCallback() {
            public void onStart() { events.add("start"); }
            public void onResponse(String result) { events.add("response " + result); }
            public void onError() { events.add("error"); }
            public void onFailure() { events.add("failure"); }
        }).execute().join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updateFetchHandsOverTheBodyOrTheError() throws Exception {
        fetch(base + "/ok");
        fetch(base + "/missing");
        // "-1234" has no scheme or host, and for this call the test checks only that a third event
        // arrives, not its text.
        fetch("-1234");
        assertEquals("body {\"v\":1}", events.get(0));
        assertEquals("error HTTP 503", events.get(1));
        assertEquals(3, events.size());
    }

    @Test
    public void registrationReportsEachOutcome() throws Exception {
        register(base + "/ok");
        register(base + "/missing");
        register("-1234");
        // Each call must report start first and then exactly one outcome: response with the body
        // for 200, error for 503 and failure for the unusable URL.
        assertEquals(List.of("start", "response {\"v\":1}", "start", "error", "start", "failure"), events);
    }
}
