/*
 * Checks the verify loop of RetryingThread against the connection state set through AppLog. While
 * the state is CONNECTED, the loop must keep reporting, and only the value 1. Once the state is
 * DISCONNECTED, or if it already was at start, the thread must end and the static flag
 * thVerifyIsRunning must be false.
 */
package elvelor.core.dexbuild.org.thread;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elvelor.core.dexbuild.org.AppLog;
import elvelor.core.dexbuild.org.ConnectionState;

@RunWith(RobolectricTestRunner.class)
public class RetryingThreadTest {

    @Test
    public void loopVerifiesWhileTheSessionRunsAndClearsItsFlagAfter() throws Exception {
        List<Integer> states = new ArrayList<>();
        // intervalMs is static, so it is saved here and restored in finally to keep the 5 ms
        // setting from leaking into other tests.
        long interval = RetryingThread.intervalMs;
        RetryingThread.intervalMs = 5;
        try {
            AppLog.setStatus("", "", ConnectionState.CONNECTED);
            Thread loop = new RetryingThread(states::add).processing();
            assertTrue(RetryingThread.thVerifyIsRunning);
            // Polls at most 400 times 5 ms, about two seconds, and idles the main looper each
            // round so that reports posted there reach states. It stops at the first report.
            for (int i = 0; i < 400 && states.isEmpty(); i++) {
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idle();
            }
            AppLog.setStatus("", "", ConnectionState.DISCONNECTED);
            // Waits at most one second, so a loop that keeps running fails the next assert instead
            // of hanging the test.
            loop.join(1000);
            assertFalse(loop.isAlive());
            assertFalse(RetryingThread.thVerifyIsRunning);
        } finally {
            RetryingThread.intervalMs = interval;
        }
        assertFalse(states.isEmpty());
        assertTrue(states.stream().allMatch(s -> s == 1));
    }

    @Test
    public void loopEndsAtOnceWithoutASession() throws Exception {
        AppLog.setStatus("", "", ConnectionState.DISCONNECTED);
        // Only the flag is checked here, and the join just caps the wait at one second.
        new RetryingThread(s -> { }).processing().join(1000);
        assertFalse(RetryingThread.thVerifyIsRunning);
    }
}
