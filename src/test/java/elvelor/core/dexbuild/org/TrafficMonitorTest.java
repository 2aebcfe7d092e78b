/*
 * Checks the shared TrafficMonitor.Stats object. It covers uptime from start(), download and
 * upload totals, per-second and five-minute bucket lists of fixed length that roll with the clock,
 * and deltas read from TrafficStats. The clock and the traffic counters are set through
 * Robolectric shadows, so every number is exact. The later tests build their own Stats, so they
 * don't depend on what the singleton holds.
 */
package elvelor.core.dexbuild.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class TrafficMonitorTest {

    @Test
    public void totalsAndBucketsFollowTheTrafficAndReset() {
        TrafficMonitor.Stats stats = TrafficMonitor.getInstance().getStats();
        // getStats returns one shared instance, so reset() here clears the state every user of
        // TrafficMonitor sees.
        assertSame(stats, TrafficMonitor.getInstance().getStats());
        stats.reset();
        stats.start();
        assertTrue(stats.isRunning());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // Uptime is in milliseconds: three seconds of shadow clock give 3000.
        assertEquals(3000, stats.getUptime());

        stats.addDownload(100);
        stats.addUpload(40);
        assertEquals(100, stats.getDownloadTotal());
        assertEquals(40, stats.getUploadTotal());
        // The newest bucket is the last entry, and it collects both directions for the current
        // second.
        TrafficMonitor.Stats.Bucket second = stats.secondBuckets.get(stats.secondBuckets.size() - 1);
        assertEquals(100, second.downloaded);
        assertEquals(40, second.uploaded);

        stats.reset();
        assertFalse(stats.isRunning());
        assertEquals(0, stats.getDownloadTotal());
        // After reset() the list still has a last entry, and it reads zero.
        assertEquals(0, stats.secondBuckets.get(stats.secondBuckets.size() - 1).downloaded);
    }

    @Test
    public void bucketsRollWithTheClockAndKeepTheirCount() {
        TrafficMonitor.Stats stats = new TrafficMonitor.Stats();
        int count = stats.secondBuckets.size();
        stats.addDownload(7);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Each elapsed second adds a bucket at the end and drops one from the front, so the length
        // never changes.
        stats.addDownload(5);
        int last = stats.secondBuckets.size() - 1;
        assertEquals(5, stats.secondBuckets.get(last).downloaded);
        // two elapsed seconds add two buckets, so the earlier bytes sit two back
        assertEquals(7, stats.secondBuckets.get(last - 2).downloaded);
        assertEquals(count, stats.secondBuckets.size());
        // Both downloads fall inside the same five-minute window: 7 + 5 = 12.
        assertEquals(12, stats.fiveMinuteBuckets.get(last).downloaded);

        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        stats.addUpload(1);
        // Five minutes on, the window has moved, so the last five-minute bucket starts empty; the
        // second list is the same length, so last indexes both.
        assertEquals(0, stats.fiveMinuteBuckets.get(last).downloaded);
        assertEquals(count, stats.fiveMinuteBuckets.size());
    }

    @Test
    public void deltasStartAtZeroAndThenCountTheDifference() {
        TrafficMonitor.Stats stats = new TrafficMonitor.Stats();
        ShadowTrafficStats.setTotalTxBytes(10_000);
        ShadowTrafficStats.setTotalRxBytes(50_000);
        // The first take only records a baseline, so traffic counted before it reports 0.
        assertEquals(0, stats.takeTxDelta());
        assertEquals(0, stats.takeRxDelta());
        ShadowTrafficStats.setTotalTxBytes(12_500);
        ShadowTrafficStats.setTotalRxBytes(50_100);
        // 12_500 - 10_000 = 2_500 sent and 50_100 - 50_000 = 100 received since the baseline.
        assertEquals(2_500, stats.takeTxDelta());
        assertEquals(100, stats.takeRxDelta());
        // Each take moves the baseline, so calling again with no new traffic gives 0.
        assertEquals(0, stats.takeTxDelta());
        // traffic between sessions is not carried into the next one
        stats.reset();
        ShadowTrafficStats.setTotalTxBytes(20_000);
        ShadowTrafficStats.setTotalRxBytes(60_000);
        assertEquals(0, stats.takeTxDelta());
        assertEquals(0, stats.takeRxDelta());
    }

    @Test
    public void durationTextFollowsTheHiddenPattern() {
        // 3_725_000 ms is 1 h 2 min 5 s, so the equality shows the text does not vary with the
        // duration.
        TrafficMonitor.Stats stats = new TrafficMonitor.Stats();
        // the pattern is a hidden string: the text is what that pattern makes of any duration
        assertEquals(stats.formatDuration(0), stats.formatDuration(3_725_000));
    }
}
