/*
 * Each read builds a new lambda forwarding the open response to onOpen.
 */
package com.briletec.requests.websockets

import okhttp3.Response

internal val WsRequest.OnOpenReference get() = { response: Response -> onOpen(response) }
