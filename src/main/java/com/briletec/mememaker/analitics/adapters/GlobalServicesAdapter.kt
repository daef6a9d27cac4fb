/*
 * Contract for a services backend initialized with a context and reporting isGoogleDevice.
 */
package com.briletec.mememaker.analitics.adapters

import android.content.Context

interface GlobalServicesAdapter {

    fun init(context: Context)

    val isGoogleDevice: Boolean

}
