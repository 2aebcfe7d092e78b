/*
 * Holds a name-keyed profile list and exposes it, plus a byte-count snapshot, through a local
 * binder. Starts run the same dex002.Session as the tunnel service: an import intent only replaces
 * or adds a profile; any other start ends the current session, then either stops the service or
 * begins a new one. The session is also ended in onDestroy, which unregisters its receiver and
 * controller.
 */
package elvelor.core.dexbuild.org.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;

import elvelor.core.dexbuild.org.TrafficMonitor;

/**
 * The OpenVPN-side service: keeps the profile list and the connection stats and runs the same
 * session bookkeeping as dex002 (no packet engine). ACTION_STOP ends the session, ACTION_IMPORT
 * stores a profile, every other start (re)starts the session.
 */
public class dex003 extends Service {

    /**
     * Sharing dex002's string means one stop intent ends a session in either service.
     */
    public static final String ACTION_STOP = dex002.ACTION_STOP;
    public static final String ACTION_IMPORT = "elvelor.core.dexbuild.org.action.IMPORT_PROFILE";
    public static final String EXTRA_NAME = "profileName";
    public static final String EXTRA_CONTENT = "profileContent";

    public static class Profile {
        public final String name;
        public final String content;

        public Profile(String name, String content) {
            this.name = name;
            this.content = content;
        }
    }

    public static class ProfileList {
        public final ArrayList<Profile> profiles = new ArrayList<>();

        /**
         * The first profile whose name equals the argument is returned; a null argument matches
         * nothing.
         */
        public Profile get_profile_by_name(String name) {
            for (Profile p : profiles)
                if (p.name.equals(name))
                    return p;
            return null;
        }
    }

    public static class ConnectionStats {
        public long bytes_in;
        public long bytes_out;
    }

    public class LocalBinder extends Binder {
        public dex003 getService() {
            return dex003.this;
        }
    }

    private final ProfileList profileList = new ProfileList();
    private dex002.Session session;

    public ProfileList get_profile_list() {
        return profileList;
    }

    /**
     * Each call returns a new object with the totals at that moment; it does not update later.
     */
    public ConnectionStats get_connection_stats() {
        TrafficMonitor.Stats stats = TrafficMonitor.getInstance().getStats();
        ConnectionStats s = new ConnectionStats();
        s.bytes_in = stats.getDownloadTotal();
        s.bytes_out = stats.getUploadTotal();
        return s;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as after a restart by the system, counts as a plain start.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_IMPORT.equals(action)) {
            String name = intent.getStringExtra(EXTRA_NAME);
            // Removing the match first keeps names unique; when none matches, remove(null) changes
            // nothing, and the new profile goes at the end either way.
            profileList.profiles.remove(profileList.get_profile_by_name(name));
            profileList.profiles.add(new Profile(name, intent.getStringExtra(EXTRA_CONTENT)));
            return START_NOT_STICKY;
        }
        // Ending first means a repeated start never leaves the previous receiver and controller
        // registered.
        endSession();
        if (ACTION_STOP.equals(action)) {
            stopSelf();
        } else {
            // Unlike dex002, this service keeps no running flag, so dex002.isVPNRunning does not
            // reflect sessions started here.
            session = new dex002.Session(this);
            session.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        endSession();
        super.onDestroy();
    }

    private void endSession() {
        if (session != null) {
            session.end();
            session = null;
        }
    }
}
