/*
 * Each start of the screen launches serverListReloadContinuation on a main-thread coroutine scope,
 * passing the current connectivity flag and this activity. The ServerViewModel is created lazily
 * from the activity's own store, factory and creation extras, and serverViewModel() hands it out.
 * onDestroy cancels the scope before the superclass call, so a reload still running ends with the
 * activity.
 */
package elvelor.core.dexbuild.org.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import elvelor.core.dexbuild.org.NetworkUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The server list screen: on every start it reloads the list when the device is online. */
class Home : AppCompatActivity() {

    private val viewModel by ViewModelLazy(
        ServerViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )
    private val scope = MainScope()

    /**
     * Reading viewModel here is what creates the ServerViewModel on first use.
     */
    fun serverViewModel(): ServerViewModel = viewModel

    override fun onStart() {
        super.onStart()
        scope.launch { serverListReloadContinuation(NetworkUtil.isConnected(this@Home), this@Home) }
    }

    override fun onDestroy() {
        // Cancelling first stops any pending reload from running against a destroyed activity.
        scope.cancel()
        super.onDestroy()
    }
}
