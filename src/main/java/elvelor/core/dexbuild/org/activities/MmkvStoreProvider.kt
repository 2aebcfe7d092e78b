/*
 * Opens an MMKV store with a fixed ID in multi-process mode, so several app processes can share
 * its data.
 */
package elvelor.core.dexbuild.org.activities

import com.panda912.muddy.ObfuscatedString
import com.tencent.mmkv.MMKV

internal object MmkvStoreProvider : () -> MMKV {

    override fun invoke(): MMKV =
        MMKV.mmkvWithID(ObfuscatedString(longArrayOf(-5488455017965879544L, -535839184418458821L)).toString(), MMKV.MULTI_PROCESS_MODE)
}
