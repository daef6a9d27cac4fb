/*
 * Forwards received text to the onReceive callback only when one is set.
 */
package com.briletec.requests.websockets

internal suspend fun WsRequest.NotifyTextTask(text: String) {
    onReceive?.invoke(text)
}
