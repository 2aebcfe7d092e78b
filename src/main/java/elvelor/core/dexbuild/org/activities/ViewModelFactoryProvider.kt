/*
 * Supplies the activity's default ViewModelProvider factory, fetched from the activity anew on
 * each invocation instead of stored.
 */
package elvelor.core.dexbuild.org.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
