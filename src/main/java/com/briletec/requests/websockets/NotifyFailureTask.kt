/*
 * Reports a failure to onClosed with a null code, then starts auto-reconnect when enabled.
 */
package com.briletec.requests.websockets

internal suspend fun WsRequest.NotifyFailureTask(t: Throwable?) {
    onClosed?.invoke(null, t)
    if (autoReconnect) startAutoReconnect()
}
