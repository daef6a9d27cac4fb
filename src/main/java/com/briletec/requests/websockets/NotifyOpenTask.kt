/*
 * Invokes the onOpen callback if one is set; otherwise does nothing.
 */
package com.briletec.requests.websockets

internal suspend fun WsRequest.NotifyOpenTask() {
    onOpen?.invoke()
}
