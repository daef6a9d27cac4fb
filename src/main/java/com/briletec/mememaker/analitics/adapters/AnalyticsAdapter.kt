/*
 * Contract for an analytics backend that is initialized with a context and logs typed events with
 * optional parameters, plus throwables.
 */
package com.briletec.mememaker.analitics.adapters

import android.content.Context
import android.os.Bundle

import com.briletec.mememaker.analitics.models.AnalyticsTargetType

interface AnalyticsAdapter {

    fun init(context: Context)

    fun logEvent(type: AnalyticsTargetType, params: Bundle? = null)

    fun logThrowable(t: Throwable)

}
