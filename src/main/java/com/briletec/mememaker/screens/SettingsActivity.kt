/*
 * Settings screen hosted in Compose; SettingsContent gets this activity and the screen body, and
 * what it returns is invoked at once inside setContent.
 */
package com.briletec.mememaker.screens

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {
    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        setContent {
            SettingsContent(this) { SettingsActivityContent() }()
        }
    }
}
