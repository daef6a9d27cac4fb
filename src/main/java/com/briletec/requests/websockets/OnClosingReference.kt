/*
 * Each read builds a new lambda forwarding code and reason to onClosing.
 */
package com.briletec.requests.websockets

internal val WsRequest.OnClosingReference get() = { code: Int, reason: String -> onClosing(code, reason) }
