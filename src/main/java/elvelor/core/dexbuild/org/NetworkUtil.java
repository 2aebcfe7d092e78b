/*
 * Tracks the foreground activity in a static weak reference and shows toasts and dialogs on it
 * from any thread, each posted to the main looper. The first instance built for an application
 * registers lifecycle callbacks that update the reference on every resume and clear it when that
 * activity is destroyed. Later instances only set the reference when given an activity. The
 * connectivity helpers keep no state and read the active network from ConnectivityManager.
 */
package elvelor.core.dexbuild.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Connectivity checks, and the message (short toast), notice (long toast) and alert (dialog)
 * calls, shown on the current activity. Constructing one with an activity makes it the current
 * one and starts following the application's resumed activities.
 */
public class NetworkUtil {

    /**
     * Weak so a tracked activity can still be garbage-collected; every reader must handle null.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static Application tracked;

    public NetworkUtil(Context context) {
        if (context instanceof Activity)
            current = new WeakReference<>((Activity) context);
        Application app = (Application) context.getApplicationContext();
        // Checked and set under the class lock so two instances built at the same time register
        // the callbacks only once per application.
        synchronized (NetworkUtil.class) {
            if (tracked == app)
                return;
            tracked = app;
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) { current = new WeakReference<>(a); }
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            // Clears only when the destroyed activity is still current, so a newer resumed one is
            // kept.
            public void onActivityDestroyed(Activity a) { if (current.get() == a) current.clear(); }
        });
    }

    /** The active network when it is connected, else null. */
    public static NetworkInfo connectedNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not yet connected counts as none.
        return info != null && info.isConnected() ? info : null;
    }

    public static boolean isConnected(Context context) {
        return connectedNetwork(context) != null;
    }

    /** The active network's type name, or the no-network text. */
    public static String getStatusText() {
        NetworkInfo info = connectedNetwork(MainApplication.instance);
        // getTypeName gives names such as "WIFI" or "MOBILE".
        return info != null ? info.getTypeName() : MainApplication.instance.getString(StringIds.networkNone);
    }

    public static void showMessage(String title, String message) {
        toast(title, message, Toast.LENGTH_SHORT);
    }

    public static void showNotice(String title, String message) {
        toast(title, message, Toast.LENGTH_LONG);
    }

    /** A dialog on the current activity; with none showing, a notice instead. */
    public static void showAlert(String title, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = current.get();
            // A finishing activity cannot host a dialog, so a long toast takes over; the check
            // runs when the post executes on the main thread, not at call time.
            if (activity == null || activity.isFinishing()) {
                showNotice(title, message);
                return;
            }
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        });
    }

    public static void logError(String tag, String message) {
        Log.e(String.valueOf(tag), String.valueOf(message));
    }

    private static void toast(String title, String message, int duration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Context context = current.get();
            // With no current activity, the application context shows the toast.
            if (context == null) context = MainApplication.instance;
            // An empty or null message shows the title alone, and a null title prints as "null";
            // title "Error" with message "Timeout" shows on two lines.
            String text = message == null || message.isEmpty() ? String.valueOf(title) : title + "\n" + message;
            Toast.makeText(context, text, duration).show();
        });
    }
}
