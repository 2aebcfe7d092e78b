/*
 * Runs one fetch through checkUpdate.fetch on a new thread and reports the outcome through a
 * four-method callback posted to the main looper.
 */
package elvelor.core.dexbuild.org;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import elvelor.core.dexbuild.org.thread.checkUpdate;

/**
 * Sends the registration request on its own thread. onStart runs at once on the caller's thread;
 * then, on the main thread, onResponse gets the body, onError follows a status outside 2xx and
 * onFailure a request that did not complete (bad URL, no connection).
 */
public class RegisterTask {

    public interface RegisterCallback {
        void onStart();

        void onResponse(String result);

        void onError();

        void onFailure();
    }

    public final String url;
    public final RegisterCallback callback;

    public RegisterTask(String url, RegisterCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    public Thread execute() {
        callback.onStart();
        Handler main = new Handler(Looper.getMainLooper());
        // Each execute starts a new thread, so calling it twice sends the request twice; the
        // returned thread lets a caller join or interrupt it.
        Thread thread = new Thread(() -> {
            try {
                String body = checkUpdate.fetch(url);
                main.post(() -> callback.onResponse(body));
            } catch (checkUpdate.StatusException e) {
                main.post(callback::onError);
            } catch (IOException | RuntimeException e) {
                main.post(callback::onFailure);
            }
        });
        thread.start();
        return thread;
    }
}
