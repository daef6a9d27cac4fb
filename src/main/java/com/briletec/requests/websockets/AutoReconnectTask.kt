package com.briletec.requests.websockets

import kotlinx.coroutines.delay

// Waits one period, then keeps waiting until a connection is available before reconnecting.
internal suspend fun WsRequest.AutoReconnectTask() {
    var timer = autoReconnectPeriod
    // Always waits one full period before the first check.
    delay(timer)
    while (true) {
        if (hasConnection()) {
            connect()
            // Cleared so a later failure can start a fresh reconnect job.
            autoReconnectJob = null
            return
        }
        timer = autoReconnectPeriod
        delay(timer)
    }
}
