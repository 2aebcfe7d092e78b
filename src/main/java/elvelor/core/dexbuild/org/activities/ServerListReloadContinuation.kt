/*
 * After a connectivity check, reloads the Home activity's server list when online, otherwise shows
 * a notice with the offline message string.
 */
package elvelor.core.dexbuild.org.activities

import com.panda912.muddy.ObfuscatedString
import kotlinx.coroutines.CoroutineScope
import elvelor.core.dexbuild.org.NetworkUtil
import elvelor.core.dexbuild.org.StringIds

internal fun CoroutineScope.serverListReloadContinuation(internet: Boolean, activity: Home) {
    if (internet) activity.serverViewModel().reloadServerList()
    else NetworkUtil.showNotice(activity.resources.getString(StringIds.offlineMessage), ObfuscatedString(longArrayOf(-4977889498780069835L, 8450553573312557491L, 465059914292185950L, -6011132399348528551L)).toString())
}
