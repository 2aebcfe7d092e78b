/*
 * Supplies the activity's ViewModelStore lazily, reading it from the activity each time it is
 * invoked.
 */
package elvelor.core.dexbuild.org.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
