/*
 * Starts the app's global services: init first initializes the injected analytics adapter with the
 * context, then initializes FirebaseApp.
 */
package com.briletec.mememaker.servicesadapters

import android.content.Context
import com.google.firebase.FirebaseApp
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.analitics.adapters.GlobalServicesAdapter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseGlobalServicesAdapter @Inject constructor(
    private val firebaseAdapter: AnalyticsAdapter
) : GlobalServicesAdapter {
    /**
     * This is a constant; no device check is made.
     */
    override val isGoogleDevice: Boolean
        get() = true

    override fun init(context: Context) {
        firebaseAdapter.init(context)
        FirebaseApp.initializeApp(context)
    }
}
