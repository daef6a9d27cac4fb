/*
 * Resumes the held continuation with Unit on any intent, but only while
 * ChangeWifiStateContract.isEnabled() reports true.
 */
package com.briletec.ui.contracts

import android.content.Intent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class WifiEnabledResumeCallback(private val cont: CancellableContinuation<Unit>) : (Intent?) -> Unit {
    override fun invoke(intent: Intent?) {
        if (ChangeWifiStateContract.isEnabled()) cont.resume(Unit)
    }
}
