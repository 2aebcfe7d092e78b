/*
 * Supplies the activity's ViewModelStore on demand, fetched from the activity anew at each call.
 */
package elvelor.core.dexbuild.org.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
