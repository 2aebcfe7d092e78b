package elvelor.core.dexbuild.org.activities

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import elvelor.core.dexbuild.org.AppLog
import elvelor.core.dexbuild.org.LocalDbHelper
import org.json.JSONArray

/** The server list of [Home], read from the app's server store. */
class ServerViewModel(application: Application) : AndroidViewModel(application) {

    var servers = JSONArray()

    /** A store that cannot be read gives an empty list. */
    fun reloadServerList() {
        servers = try {
            LocalDbHelper(getApplication(), BaseActivity.SERVERS).use { JSONArray(it.readFirstValue()) }
        } catch (e: Exception) {
            AppLog.log(e.toString())
            JSONArray()
        }
    }
}
