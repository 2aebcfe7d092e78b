package elvelor.core.dexbuild.org;

import android.util.Log;

/** The app's status and log hub. */
public class AppLog {

    public static void log(String message) {
        Log.i("AppLog", String.valueOf(message));
    }
}
