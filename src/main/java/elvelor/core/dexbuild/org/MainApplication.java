/*
 * Publishes the application object in a static field during onCreate, so code without a context
 * can reach preferences and strings. The static getters need onCreate to have run first; until
 * then instance is null.
 */
package elvelor.core.dexbuild.org;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The application: holds the process-wide context behind the default and private preferences and
 * the string lookups of code that has no context of its own.
 */
public class MainApplication extends Application {

    public static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static SharedPreferences getDefaultSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(instance);
    }

    public static SharedPreferences getPrivateSharedPreferences() {
        // A separate file named "private", distinct from the default preferences.
        return instance.getSharedPreferences("private", Context.MODE_PRIVATE);
    }

    public static String resString(int id) {
        return instance.getString(id);
    }
}
