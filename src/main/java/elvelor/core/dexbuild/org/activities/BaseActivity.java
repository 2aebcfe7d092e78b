/*
 * Gives every screen the same plumbing: preference access, lazily opened stores for the server and
 * network lists, cached JSONArray copies of those lists, and intents to the two services dex002
 * and dex003. The cached arrays change only when a load method or reLoad_Configs runs, so callers
 * reload before reading a position from them. Binding to dex003 is asynchronous: profileService
 * stays null until onServiceConnected runs, and the profile accessors allow for that.
 * loadV2rayConfig writes the selected server as a JSON file, and reloadV2RAY then sends dex002 the
 * connect action.
 */
package elvelor.core.dexbuild.org.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import elvelor.core.dexbuild.org.AppLog;
import elvelor.core.dexbuild.org.AppSettings;
import elvelor.core.dexbuild.org.FileIoUtils;
import elvelor.core.dexbuild.org.LocalDbHelper;
import elvelor.core.dexbuild.org.PrefsHelper;
import elvelor.core.dexbuild.org.TrafficMonitor;
import elvelor.core.dexbuild.org.adapter.ConfigSpinnerAdapter;
import elvelor.core.dexbuild.org.service.dex002;
import elvelor.core.dexbuild.org.service.dex003;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the app's screens: preferences and settings, the stored server and network lists, the
 * intents to the tunnel services and the binding to the profile service.
 */
public class BaseActivity extends AppCompatActivity {

    /** Database names of the two stored lists. */
    public static final String SERVERS = "servers", NETWORKS = "networks";
    public static final String ACTION_CONNECT = "elvelor.core.dexbuild.org.action.CONNECT";
    public static final String V2RAY_CONFIG_FILE = "v2ray_config.json";

    /**
     * Opened on first use by getServerData and getNetworkData, and null until then.
     */
    public LocalDbHelper serverData, networkData;
    /**
     * Cached copies that start empty and are replaced wholesale by the load methods.
     */
    public JSONArray serverArray = new JSONArray(), networkArray = new JSONArray();
    public dex003 profileService;
    public boolean bound;

    public final ServiceConnection profileConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only a dex003.LocalBinder yields the service; any other binder leaves profileService
            // null.
            if (service instanceof dex003.LocalBinder)
                profileService = ((dex003.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service's process is lost; the binding itself stays registered.
            profileService = null;
        }
    };

    // preferences and settings

    public SharedPreferences getPref() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public SharedPreferences.Editor getEditor() {
        // Each call returns a fresh editor, so changes must be applied on the same editor that
        // made them.
        return getPref().edit();
    }

    /** The editor the defaults are written with. */
    public SharedPreferences.Editor getDEditor() {
        return getEditor();
    }

    public AppSettings getConfig() {
        return AppSettings.getInstance(this);
    }

    public String resString(int id) {
        return getString(id);
    }

    /** The first-run defaults: the first server and the first network selected. */
    public void init_default_preferences(PrefsHelper prefs, SharedPreferences.Editor editor) {
        // Both positions are written as 0 and applied at once, whatever was stored before.
        editor.putInt(ConfigSpinnerAdapter.SERVER_POSITION, 0).putInt(ConfigSpinnerAdapter.NETWORK_POSITION, 0).apply();
    }

    // stored lists

    public LocalDbHelper getServerData() {
        if (serverData == null)
            serverData = new LocalDbHelper(this, SERVERS);
        return serverData;
    }

    public LocalDbHelper getNetworkData() {
        if (networkData == null)
            networkData = new LocalDbHelper(this, NETWORKS);
        return networkData;
    }

    /** The stored list in its (dragged) order; empty when nothing readable is stored. */
    public JSONArray readList(LocalDbHelper store) {
        try {
            // Any exception while reading or parsing the stored value yields an empty array, so
            // callers never see the failure.
            return new JSONArray(store.readFirstValue());
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public void loadServerArrayDragaPosition() {
        serverArray = readList(getServerData());
    }

    public void loadNetworkArrayDragaPosition() {
        networkArray = readList(getNetworkData());
    }

    public JSONArray serverArrayDragaPosition() {
        return serverArray;
    }

    public JSONArray networkArrayDragaPosition() {
        return networkArray;
    }

    /** The stored servers, added, edited or imported before; an import keeps them ahead of its own. */
    public JSONArray addOrEditedServers() {
        return readList(getServerData());
    }

    public JSONArray addOrEditedNetwork() {
        return readList(getNetworkData());
    }

    /** Reloads both lists; true when the selected server exists. */
    public boolean reLoad_Configs() {
        loadServerArrayDragaPosition();
        loadNetworkArrayDragaPosition();
        // With an empty server list, position 0 gives 0 < 0, which is false, so an empty list
        // never counts as having a selection; the check uses the arrays just reloaded.
        return getPref().getInt(ConfigSpinnerAdapter.SERVER_POSITION, 0) < serverArray.length();
    }

    // services

    /** Hands the stored profile text to the profile service under the current profile name. */
    public void submitReloadProfileIntent(String profile) {
        // Sent as a started-service command rather than through the binding, so it does not wait
        // for doBindService to complete.
        startService(new Intent(this, dex003.class).setAction(dex003.ACTION_IMPORT)
                .putExtra(dex003.EXTRA_NAME, getConfig().getProfileName()).putExtra(dex003.EXTRA_CONTENT, profile));
    }

    public void submitConnectIntent(String profile, String server, String username, String protocol, String password,
                                    String proxyHost, String proxyPort, boolean cachePassword, String pkPassword,
                                    String response, String epkiAlias, String port, String compression, String proxyName,
                                    String proxyUsername, boolean allowCredsDialog, String guiVersion) {
        startService(new Intent(this, dex003.class).setAction(ACTION_CONNECT).putExtra(dex003.EXTRA_NAME, profile));
    }

    /** Ends the session of whichever tunnel service runs it. */
    public void submitDisconnectIntent() {
        // Both stops go out unconditionally; neither call checks which service is running.
        startService(new Intent(this, dex002.class).setAction(dex002.ACTION_STOP));
        startService(new Intent(this, dex003.class).setAction(dex003.ACTION_STOP));
    }

    public String get_gui_version(String name) {
        try {
            // Appends the package's versionName, and any failure to look it up returns the name
            // alone.
            return name + " " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return name;
        }
    }

    public void doBindService() {
        // bindService returns false when the service cannot be bound, and bound records that so
        // doUnbindService only unbinds a live binding; unbinding one never bound throws
        // IllegalArgumentException.
        bound = bindService(new Intent(this, dex003.class), profileConnection, Context.BIND_AUTO_CREATE);
    }

    public void doUnbindService() {
        if (bound)
            unbindService(profileConnection);
        bound = false;
        // Cleared here as well, because onServiceDisconnected is not called for a deliberate
        // unbind.
        profileService = null;
    }

    /** The profile service binds first; subclasses then pick the profile. */
    public void startOpenVPN() {
        // Guarded so repeated calls do not create a second binding.
        if (!bound)
            doBindService();
    }

    /** Null while the profile service is not bound. */
    public dex003.ProfileList profile_list() {
        return profileService == null ? null : profileService.get_profile_list();
    }

    public dex003.ConnectionStats get_connection_stats() {
        // Without the service this returns a newly constructed dex003.ConnectionStats, so callers
        // never receive null.
        return profileService == null ? new dex003.ConnectionStats() : profileService.get_connection_stats();
    }

    public interface AliasCallback {
        void onAlias(String alias);
    }

    /** The profiles held by the profile service carry no external key, so no alias is chosen. */
    public void resolveExternalPkiAlias(dex003.Profile profile, AliasCallback callback) {
        callback.onAlias(null);
    }

    public TrafficMonitor.Stats getUpDateBytes() {
        return TrafficMonitor.getInstance().getStats();
    }

    public void addlogInfo(String message) {
        AppLog.log(message);
    }

    // V2Ray tunnel type: its engine is outside this program; the config file and state broadcasts are kept here

    /** No V2Ray engine runs here, so no state broadcasts come to register for. */
    public void loadV2RaySetups() {
    }

    public void v2rayRegisterUnregisterReceiver(boolean register) {
    }

    /** Writes the selected server entry as the V2Ray config. */
    public void loadV2rayConfig() {
        try {
            // Reads the cached serverArray, so the list must be loaded first; a position outside
            // it throws JSONException, which is caught and logged like a write failure.
            JSONObject server = serverArray.getJSONObject(getPref().getInt(ConfigSpinnerAdapter.SERVER_POSITION, 0));
            FileIoUtils.writeInternalFileText(this, V2RAY_CONFIG_FILE, server.toString());
        } catch (Exception e) {
            // A null exception message is logged as "null".
            AppLog.log(e.getMessage());
        }
    }

    /** A running tunnel restarts with the config just written. */
    public void reloadV2RAY() {
        // Only sends the connect action while dex002 reports a running tunnel, and loadV2rayConfig
        // must run first so the file is current.
        if (dex002.isVPNRunning())
            startService(new Intent(this, dex002.class).setAction(ACTION_CONNECT));
    }

    /** Ends a running session so the next start uses the new server; true when one ran. */
    public boolean removeServer() {
        // Returns false without sending anything when no tunnel runs.
        if (!dex002.isVPNRunning())
            return false;
        startService(new Intent(this, dex002.class).setAction(dex002.ACTION_STOP));
        return true;
    }

    /** The latency tests belong to the V2Ray engine; no delays are kept here to clear. */
    public void clearAllTestDelay() {
    }
}
