/*
 * Keeps one process-wide Stats object that tallies network traffic since start or the last reset.
 * takeTxDelta and takeRxDelta read the device-wide TrafficStats byte counters and return how much
 * each grew since the previous call. addUpload and addDownload add such amounts to running totals
 * and to the newest bucket of two rolling histories, one with five-minute buckets and one with
 * one-second buckets, each kept at 288 entries. The public Stats methods synchronize on the Stats
 * object, and the bucket helpers are called from within those locked methods.
 */
package elvelor.core.dexbuild.org;

import android.net.TrafficStats;
import android.os.SystemClock;

import com.panda912.muddy.ObfuscatedString;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class TrafficMonitor {
    public static TrafficMonitor instance;

    public Stats stats = new Stats();

    public boolean started = false;

    public synchronized Stats getStats() {
        return stats;
    }

    /**
     * Lazily creates the single instance; the static synchronized lock makes concurrent first
     * calls share the same object.
     */
    public static synchronized TrafficMonitor getInstance() {
        if (instance == null) {
            instance = new TrafficMonitor();
        }
        return instance;
    }

    public static class Stats {
        public boolean running;
        public long startTime;
        public long lastTxBytes = 0;
        public long lastRxBytes = 0;
        public long uploadTotal = 0;
        public long downloadTotal = 0;

        // Time interval in milliseconds.
        private static final long MINUTE = 1000 * 60;
        private static final long SECOND = 1000;
        private static final long FIVEMINUTES = 5 * MINUTE;

        /**
         * 24 * 12 = 288 buckets, which covers 24 hours at five minutes per bucket and 288 seconds
         * at one second per bucket.
         */
        private static final int BUCKETS = 24 * 12;

        public ArrayList<Bucket> fiveMinuteBuckets;
        public long lastFiveMinuteTick;

        public ArrayList<Bucket> secondBuckets;
        public long lastSecondTick;

        public Stats() {
            // Calling reset here ensures both bucket lists exist and are full before addUpload or
            // addDownload indexes their last element.
            reset();
        }

        public synchronized void start() {
            running = true;
            // elapsedRealtime keeps counting through deep sleep, so uptime includes time the
            // device was asleep.
            startTime = SystemClock.elapsedRealtime();
        }

        public synchronized void reset() {
            running = false;
            startTime = 0;
            downloadTotal = 0;
            uploadTotal = 0;
            // The next delta seeds a new baseline, so traffic from before the reset is not counted.
            lastTxBytes = 0;
            lastRxBytes = 0;
            initBuckets();
        }

        public synchronized long takeTxDelta() {
            // A zero baseline marks the first call after construction or reset, so the counter is
            // read once to seed it and the delta comes out near zero instead of the whole total
            // since boot.
            if (lastTxBytes == 0) {
                lastTxBytes = TrafficStats.getTotalTxBytes();
            }

            long uploadTotalSinceBoot = TrafficStats.getTotalTxBytes();
            long delta = uploadTotalSinceBoot - lastTxBytes;

            lastTxBytes = uploadTotalSinceBoot;
            return delta;
        }

        public synchronized long takeRxDelta() {
            if (lastRxBytes == 0) {
                lastRxBytes = TrafficStats.getTotalRxBytes();
            }

            long downloadTotalSinceBoot = TrafficStats.getTotalRxBytes();
            long delta = downloadTotalSinceBoot - lastRxBytes;

            lastRxBytes = downloadTotalSinceBoot;
            return delta;
        }

        public String formatDuration(long before) {
            // Splits milliseconds into whole hours, minutes and seconds; 3_723_000 ms gives 1
            // hour, 2 minutes and 3 seconds, with leftover milliseconds dropped and hours not
            // wrapped at 24.
            long millis = before;
            long hours = TimeUnit.MILLISECONDS.toHours(millis);
            millis -= TimeUnit.HOURS.toMillis(hours);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
            millis -= TimeUnit.MINUTES.toMillis(minutes);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

            return String.format(
                new ObfuscatedString(
                        new long[] {
                                66766834643606387L,
                                -843460371301839328L,
                                -4695961733120001666L,
                                2526060912070540268L
                        })
                        .toString(),
                hours,
                minutes,
                seconds);
        }

        public synchronized long getUptime() {
            // If start was never called, startTime is 0 and the result is the whole time since
            // boot.
            return SystemClock.elapsedRealtime() - startTime;
        }

        public synchronized long getDownloadTotal() {
            return downloadTotal;
        }

        public synchronized long getUploadTotal() {
            return uploadTotal;
        }

        public synchronized boolean isRunning() {
            return running;
        }

        public synchronized void addDownload(long bytes){
            downloadTotal += bytes;

            // Rolling first appends buckets for any intervals that passed since the last add, so
            // the bytes land in the bucket for the current interval.
            rollBuckets();
            addToDownloadBuckets(bytes);
        }

        public synchronized void addUpload(long bytes){
            uploadTotal += bytes;

            rollBuckets();
            addToUploadBuckets(bytes);
        }

        public final void addToDownloadBuckets(long bytes) {
            int last = fiveMinuteBuckets.size() - 1;
            fiveMinuteBuckets.get(last).downloaded += bytes;

            last = secondBuckets.size() - 1;
            secondBuckets.get(last).downloaded += bytes;
        }

        public final void addToUploadBuckets(long bytes) {
            int last = fiveMinuteBuckets.size() - 1;
            fiveMinuteBuckets.get(last).uploaded += bytes;

            last = secondBuckets.size() - 1;
            secondBuckets.get(last).uploaded += bytes;
        }

        public final void rollBuckets() {
            long now = SystemClock.elapsedRealtime();

            long diff = now - lastFiveMinuteTick;
            if (diff >= FIVEMINUTES) {
                shiftBuckets(diff, FIVEMINUTES, fiveMinuteBuckets);
                // The tick moves to the floored current time rather than advancing by whole
                // intervals; tick 0 and now 650_000 add two five-minute buckets and set the tick
                // to 600_000.
                lastFiveMinuteTick = floorToInterval(now, FIVEMINUTES);
            }

            diff = now - lastSecondTick;
            if (diff >= SECOND) {
                shiftBuckets(diff, SECOND, secondBuckets);
                lastSecondTick = floorToInterval(now, SECOND);
            }
        }

        // Appends one empty bucket per elapsed interval, dropping the oldest ones.
        public final void shiftBuckets(long diff, long interval, ArrayList<Bucket> bucket) {
            // Example: tick 10_000 and now 22_300 give diff 12_300 and n = 12 new one-second
            // buckets. A long gap runs the loop once per interval.
            long n = diff / interval;
            for (int i = 0; i < n; i++) {
                bucket.add(bucket.size(), new Bucket());
                // The list starts at BUCKETS entries, so each append is matched by removing the
                // oldest one, which keeps the size at BUCKETS.
                if (bucket.size() >= BUCKETS) {
                    bucket.remove(0);
                }
            }
        }

        public final void initBuckets() {
            long now = SystemClock.elapsedRealtime();

            lastFiveMinuteTick = floorToInterval(now, FIVEMINUTES);
            fiveMinuteBuckets = createBuckets();

            lastSecondTick = floorToInterval(now, SECOND);
            secondBuckets = createBuckets();
        }

        public final long floorToInterval(long time, long interval) {
            // Integer division drops the remainder; time 22_300 with interval 1_000 gives 22_000.
            return interval * (time / interval);
        }

        public final ArrayList<Bucket> createBuckets() {
            ArrayList<Bucket> bucket = new ArrayList<>();
            for (int i = 0; i < BUCKETS; i++) {
                bucket.add(new Bucket());
            }
            return bucket;
        }

        public static class Bucket {
            public long uploaded = 0;
            public long downloaded = 0;
        }
    }
}
