package elvelor.core.dexbuild.org.thread;

import android.os.Handler;
import android.os.Looper;

import elvelor.core.dexbuild.org.AppLog;

/**
 * The verify loop: while the tunnel session runs and the running flag stays set, it waits one
 * interval and then hands state 1 (verify the registration again) to the callback on the main
 * thread. The flag is cleared when the loop ends.
 */
public class RetryingThread {

    public interface StateCallback {
        void onState(int state);
    }

    public static volatile boolean thVerifyIsRunning;
    public static long intervalMs = 60000L;

    public final StateCallback callback;

    public RetryingThread(StateCallback callback) {
        this.callback = callback;
    }

    public Thread processing() {
        thVerifyIsRunning = true;
        Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            try {
                while (thVerifyIsRunning && AppLog.isTunnelActive()) {
                    Thread.sleep(intervalMs);
                    if (thVerifyIsRunning && AppLog.isTunnelActive())
                        main.post(() -> callback.onState(1));
                }
            } catch (InterruptedException ignored) {
            } finally {
                thVerifyIsRunning = false;
            }
        });
        thread.start();
        return thread;
    }
}
