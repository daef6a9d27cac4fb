/*
 * Passes the close code to onClosed with no error, then cancels the active scope and any pending
 * reconnect job.
 */
package com.briletec.requests.websockets

import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

internal suspend fun WsRequest.NotifyClosedTask(code: Int) {
    onClosed?.invoke(code, null)
    if (scope.isActive) scope.cancel()
    autoReconnectJob?.cancel()
}
