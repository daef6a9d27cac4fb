/*
 * Exposes ConnectionObserver's shared hasConnection flag as a no-argument Boolean function object.
 */
package com.briletec.requests.websockets

import com.briletec.utils.ConnectionObserver

internal object HasConnectionCheck : () -> Boolean {

    override fun invoke() = ConnectionObserver.hasConnection
}
