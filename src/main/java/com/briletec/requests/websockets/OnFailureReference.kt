/*
 * Each read builds a lambda forwarding the throwable and optional response to onFailure.
 */
package com.briletec.requests.websockets

import okhttp3.Response

internal val WsRequest.OnFailureReference get() = { t: Throwable, response: Response? -> onFailure(t, response) }
