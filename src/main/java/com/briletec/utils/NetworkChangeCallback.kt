package com.briletec.utils

/**
 * This function is calling callback function of network settings observer.
 * @param onChanged function for calling with network type (@see com.briletec.utils.NetworkType).
 */
@Suppress("unused")
suspend fun NetworkChangeCallback(onChanged: (NetworkType) -> Unit) {
    // Reads the current value once and passes it straight to the callback; no observer is
    // registered.
    onChanged(ConnectionObserver.networkType)
}
