/*
 * Unregisters the held receiver from Utils.context when invoked, whatever the throwable, which may
 * be null.
 */
package com.briletec.ui.contracts

import android.content.BroadcastReceiver
import com.briletec.utils.Utils

class ReceiverUnregisterCallback(private val receiver: BroadcastReceiver) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Utils.context.unregisterReceiver(receiver)
    }
}
