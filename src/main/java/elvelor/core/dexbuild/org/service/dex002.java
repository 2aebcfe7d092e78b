package elvelor.core.dexbuild.org.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;

import elvelor.core.dexbuild.org.AppLog;
import elvelor.core.dexbuild.org.ConnectionState;
import elvelor.core.dexbuild.org.StringIds;
import elvelor.core.dexbuild.org.TrafficMonitor;
import elvelor.core.dexbuild.org.VpnActionReceiver;
import elvelor.core.dexbuild.org.VpnStateController;

/**
 * The tunnel service. It runs the session's bookkeeping only (no packet engine): ACTION_STOP ends
 * the session, a pause ends its traffic, every other start (re)starts it.
 */
public class dex002 extends VpnService {

    public static final String ACTION_STOP = "elvelor.core.dexbuild.org.action.STOP_TUNNEL";

    private static volatile boolean running;
    private Session session;

    public static boolean isVPNRunning() {
        return running;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && isPause(intent)) {
            // a pause ends the session's traffic; its receiver and controller stay to resume it
            running = false;
            TrafficMonitor.getInstance().getStats().reset();
            return START_NOT_STICKY;
        }
        endSession();
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            stopSelf();
        } else {
            session = new Session(this);
            session.start();
            running = true;
        }
        return START_NOT_STICKY;
    }

    /** A pause (screen off, network lost) carries the app's own "stopped" status text as its message. */
    private boolean isPause(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null)
            for (String key : extras.keySet())
                if (getString(StringIds.statusStopped).equals(String.valueOf(extras.get(key))))
                    return true;
        return false;
    }

    @Override
    public void onRevoke() {
        endSession();
        stopSelf();
    }

    @Override
    public void onDestroy() {
        endSession();
        super.onDestroy();
    }

    private void endSession() {
        if (session != null) {
            running = false;
            session.end();
            session = null;
        }
    }

    /**
     * One tunnel session: traffic stats started, the screen receiver and the network controller
     * registered and the state reported while it runs; end() undoes each.
     */
    public static class Session {
        private final Context context;
        private VpnActionReceiver receiver;
        private VpnStateController controller;

        public Session(Context context) {
            this.context = context;
        }

        public void start() {
            TrafficMonitor.Stats stats = TrafficMonitor.getInstance().getStats();
            stats.reset();
            stats.start();
            receiver = new VpnActionReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            register(context, receiver, filter);
            controller = new VpnStateController(context);
            controller.register();
            String text = context.getString(StringIds.state_connected);
            AppLog.setStatus(text, text, ConnectionState.CONNECTED);
        }

        public void end() {
            context.unregisterReceiver(receiver);
            controller.unregister();
            TrafficMonitor.getInstance().getStats().reset();
            AppLog.setStatus(context.getString(StringIds.state_stopped), context.getString(StringIds.state_stopped), ConnectionState.DISCONNECTED);
        }
    }

    /** Registers for broadcasts from within the app and the system only. */
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            context.registerReceiver(receiver, filter);
    }
}
