/*
 * run() fetches the URL on this thread and posts either the body or the error text to the listener
 * through a main-looper Handler, so the callbacks run on the UI thread. fetch() can also be called
 * directly; it throws StatusException for non-2xx replies and otherwise reads the whole body as
 * UTF-8.
 */
package elvelor.core.dexbuild.org.thread;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Fetches a URL on its own thread and hands the body, or the error, to the listener on the main thread. */
public class checkUpdate extends Thread {

    public interface Listener {
        void onCompleted(String response);

        void onError(String error);
    }

    public final String url;
    public final Listener listener;

    public checkUpdate(String url, Listener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The handler targets the main looper even though run() is on the worker thread.
        Handler main = new Handler(Looper.getMainLooper());
        try {
            String body = fetch(url);
            main.post(() -> listener.onCompleted(body));
        } catch (Exception e) {
            // String.valueOf turns a missing message into the text "null" instead of passing null.
            main.post(() -> listener.onError(String.valueOf(e.getMessage())));
        }
    }

    /** The server answered with a status outside 2xx. */
    public static class StatusException extends IOException {
        public StatusException(int code) {
            super("HTTP " + code);
        }
    }

    /** GET; a status outside 2xx throws StatusException. */
    public static String fetch(String address) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        // Both limits are 15 seconds; a timeout throws and reaches onError.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            // Reading the status sends the request; 404 becomes "HTTP 404".
            int code = conn.getResponseCode();
            if (code < 200 || code > 299)
                throw new StatusException(code);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                // read returns -1 at the end of the stream; with an 8192-byte buffer it does not
                // return 0.
                for (int n; (n = in.read(buf)) > 0; )
                    out.write(buf, 0, n);
                // The body is decoded as UTF-8 whatever charset the server declares.
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // The connection is released on success, on a bad status and on read errors alike.
            conn.disconnect();
        }
    }
}
