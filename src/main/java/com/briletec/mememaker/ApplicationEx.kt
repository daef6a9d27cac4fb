/*
 * Application class that publishes itself as the shared Utils context and then starts the global
 * services adapter.
 */
package com.briletec.mememaker

import com.briletec.mememaker.analitics.adapters.GlobalServicesAdapter
import com.briletec.utils.Utils
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class ApplicationEx : Hilt_ApplicationEx() {

    @set:Inject
    var globalServiceAdapter: GlobalServicesAdapter?= null

    override fun onCreate() {
        Utils.context = this
        super.onCreate()
        // Runs after super.onCreate(), where Hilt performs member injection; before that call the
        // adapter is still null.
        globalServiceAdapter?.init(this)
    }
}
