/*
 * Reports the device's current network type to a callback while a lifecycle owner is started. The
 * constructor attaches the observer to the owner's lifecycle, onStart registers a network callback
 * and onStop unregisters it, so events only arrive between those two calls. Each availability or
 * loss event re-reads the active network through the companion's networkType and delivers the
 * result with launchUI on the owner's lifecycleScope. The companion's checks can also be read
 * without an instance.
 */
package com.briletec.utils

import android.annotation.SuppressLint
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

class ConnectionObserver(owner: LifecycleOwner, onChanged: (NetworkType) -> Unit) : DefaultLifecycleObserver {

    /**
     * Matching any of the three transports means a change on cellular, Wi-Fi or Ethernet fires the
     * callback.
     */
    private val request: NetworkRequest = NetworkRequest.Builder().apply {
        addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
    }.build()

    private val networkCallback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // It reports the active network's type, not the type of the network passed in, so a
            // new network that is not the active one yields whatever is currently active.
            launchUI(owner.lifecycleScope) { onChanged(networkType) }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // After a loss the active network may already be a different one, or there may be
            // none, in which case NONE is reported.
            launchUI(owner.lifecycleScope) { onChanged(networkType) }
        }
    }

    init {
        // Adding the observer brings it up to the owner's current state, so an owner that is
        // already started gets onStart, and the registration, right away.
        owner.lifecycle.addObserver(this)
    }

    @SuppressLint("MissingPermission")
    override fun onStart(owner: LifecycleOwner) {
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onStop(owner: LifecycleOwner) {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    companion object {
        /**
         * The manager is looked up from Utils.context on every access rather than stored.
         */
        val connectivityManager: ConnectivityManager
            get() = Utils.context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        val hasConnection: Boolean
            @SuppressLint("MissingPermission")
            get() {
                val network = connectivityManager.activeNetwork ?: return false
                val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
                // Any of the three transports counts as a connection; other transports, or a
                // missing active network or capabilities, give false.
                return when {
                    capabilities.hasTransport(TRANSPORT_ETHERNET) -> true
                    capabilities.hasTransport(TRANSPORT_WIFI) -> true
                    capabilities.hasTransport(TRANSPORT_CELLULAR) -> true
                    else -> false
                }
            }

        val networkType: NetworkType
            @SuppressLint("MissingPermission")
            get() {
                val network = connectivityManager.activeNetwork ?: return NetworkType.NONE
                val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return NetworkType.NONE
                // The order sets priority when a network reports several transports: Ethernet
                // beats Wi-Fi, and Wi-Fi beats cellular.
                return when {
                    capabilities.hasTransport(TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                    capabilities.hasTransport(TRANSPORT_WIFI) -> NetworkType.WIFI
                    capabilities.hasTransport(TRANSPORT_CELLULAR) -> NetworkType.MOBILE
                    else -> NetworkType.NONE
                }
            }

        @get:SuppressLint("MissingPermission")
        private val legacyNetworkType: NetworkType
            get() {
                // This uses the older NetworkInfo API. A missing or disconnected active network
                // gives NONE, WiMAX is grouped with Wi-Fi, and the three mobile types map to
                // MOBILE.
                val activeNetwork = connectivityManager.activeNetworkInfo?.takeIf {
                    it.isConnected
                } ?: return NetworkType.NONE

                return when (activeNetwork.type) {
                    ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
                    ConnectivityManager.TYPE_WIMAX,
                    ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                    ConnectivityManager.TYPE_MOBILE,
                    ConnectivityManager.TYPE_MOBILE_DUN,
                    ConnectivityManager.TYPE_MOBILE_HIPRI -> NetworkType.MOBILE
                    else -> NetworkType.NONE
                }
            }
    }
}
