/*
 * Each read builds a new lambda forwarding a text message to onTextMessage.
 */
package com.briletec.requests.websockets

internal val WsRequest.OnTextMessageReference get() = { it: String -> onTextMessage(it) }
