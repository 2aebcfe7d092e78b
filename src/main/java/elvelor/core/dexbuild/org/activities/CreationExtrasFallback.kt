package elvelor.core.dexbuild.org.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Extras from the given supplier, or the activity’s default extras when it yields none. */
internal class CreationExtrasFallback(
    private val fallback: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * The supplier's type is non-null, so defaults are read only when no supplier was given.
     */
    override fun invoke(): CreationExtras = fallback?.invoke() ?: activity.defaultViewModelCreationExtras
}
