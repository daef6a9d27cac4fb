/*
 * Activity result contract that takes no input. createIntent picks the settings screen by SDK
 * level. parseResult ignores the result code and the intent and reads the current Wi-Fi state
 * instead.
 */
package com.briletec.ui.contracts

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.Utils

/**
 * Opens the Wi-Fi settings (the Wi-Fi panel from Android 10) and reports whether Wi-Fi is on when
 * the user comes back.
 */
class ChangeWifiStateContract : ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit) =
        Intent(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Settings.Panel.ACTION_WIFI else Settings.ACTION_WIFI_SETTINGS)

    /**
     * Whatever the user did in settings, the answer is the Wi-Fi state at the moment of return.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = isEnabled()

    companion object {
        // Uses the application context for the system service, so no activity is held.
        fun isEnabled(): Boolean =
            (Utils.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
    }
}
