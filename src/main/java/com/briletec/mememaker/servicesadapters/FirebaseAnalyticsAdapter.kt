/*
 * Sends analytics events to Firebase Analytics under the event type's typeName and reports
 * throwables to Crashlytics. init must run before logEvent, because it sets the Firebase instance;
 * logThrowable does not use that instance.
 */
package com.briletec.mememaker.servicesadapters

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseAnalyticsAdapter @Inject constructor() : AnalyticsAdapter {
    /**
     * Stays unset until init runs, so calling logEvent earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebase: FirebaseAnalytics

    override fun init(context: Context) {
        firebase = FirebaseAnalytics.getInstance(context)
    }

    override fun logEvent(type: AnalyticsTargetType, params: Bundle?) {
        firebase.logEvent(type.typeName, params)
    }

    override fun logThrowable(t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
