/*
 * Each read builds a new lambda forwarding code and reason to onClosed.
 */
package com.briletec.requests.websockets

internal val WsRequest.OnClosedReference get() = { code: Int, reason: String -> onClosed(code, reason) }
