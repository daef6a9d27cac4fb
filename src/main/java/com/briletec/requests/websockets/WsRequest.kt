/*
 * Wraps an OkHttp web socket. connect opens a socket on the client with the one listener object.
 * The internal on-methods turn socket events into tasks launched on the main thread in scope, and
 * onClosing answers a close from the peer by closing too. Reconnecting runs as a single job in the
 * same scope: startAutoReconnect starts it and close cancels it. Once the scope is cancelled,
 * nothing more is launched until connect makes a new scope.
 */
package com.briletec.requests.websockets

import com.briletec.utils.launchUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * A web socket to url. Listeners are called on the main thread; after a failure it reconnects by
 * itself every autoReconnectPeriod ms once a connection is available, if autoReconnect is set.
 */
class WsRequest(val url: String, private val client: OkHttpClient = OkHttpClient()) {

    var onOpen: (() -> Unit)? = null
    var onReceive: ((String) -> Unit)? = null
    /** Close code, or null with the cause when the socket failed */
    var onClosed: ((Int?, Throwable?) -> Unit)? = null

    var autoReconnect = true
    var autoReconnectPeriod = 5000L
    /**
     * Null when no reconnect job exists. startAutoReconnect checks it, so at most one job runs at
     * a time.
     */
    internal var autoReconnectJob: Job? = null
    internal var hasConnection: () -> Boolean = HasConnectionCheck

    /**
     * A SupervisorJob keeps one failing child task from cancelling the other tasks in the scope.
     */
    internal var scope = CoroutineScope(SupervisorJob())
        private set

    private var webSocket: WebSocket? = null

    /**
     * One listener object serves every socket that connect creates.
     */
    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) = OnOpenReference(response)
        override fun onMessage(webSocket: WebSocket, text: String) = OnTextMessageReference(text)
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = OnClosingReference(code, reason)
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = OnClosedReference(code, reason)
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = OnFailureReference(t, response)
    }

    fun connect() {
        // A cancelled scope cannot launch new tasks, so a fresh scope is made before a new socket
        // opens.
        if (!scope.isActive) scope = CoroutineScope(SupervisorJob())
        // OkHttp connects in the background, and the outcome arrives through listener.
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), listener)
    }

    /**
     * False when there is no socket yet, or when OkHttp does not queue the text.
     */
    fun send(text: String): Boolean = webSocket?.send(text) ?: false

    /**
     * Code 1000 is the normal closure code of the web socket protocol. The reconnect job is
     * cancelled before the socket is closed.
     */
    fun close(code: Int = 1000, reason: String? = null) {
        autoReconnectJob?.cancel()
        autoReconnectJob = null
        webSocket?.close(code, reason)
    }

    internal fun startAutoReconnect() {
        // The job stays set until close clears it, so later calls do nothing in the meantime.
        if (autoReconnectJob == null) autoReconnectJob = scope.launch { AutoReconnectTask() }
    }

    internal fun onOpen(response: Response) {
        launchUI(scope) { NotifyOpenTask() }
    }

    internal fun onTextMessage(text: String) {
        launchUI(scope) { NotifyTextTask(text) }
    }

    internal fun onClosing(code: Int, reason: String) {
        // Answering the peer's close with the same code and reason completes the closing
        // handshake.
        webSocket?.close(code, reason)
    }

    internal fun onClosed(code: Int, reason: String) {
        launchUI(scope) { NotifyClosedTask(code) }
    }

    internal fun onFailure(t: Throwable, response: Response?) {
        // Only the cause is passed on; the response, if any, is not used.
        launchUI(scope) { NotifyFailureTask(t) }
    }
}
