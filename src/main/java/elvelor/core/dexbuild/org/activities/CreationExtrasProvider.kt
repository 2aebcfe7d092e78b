/*
 * Returns the supplier's creation extras when a supplier is given, otherwise the activity's
 * default extras, resolved anew on each call.
 */
package elvelor.core.dexbuild.org.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val fallback: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = fallback?.invoke() ?: activity.defaultViewModelCreationExtras
}
