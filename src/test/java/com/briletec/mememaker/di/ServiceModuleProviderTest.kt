/*
 * Builds the analytics adapter, hands it to the global-services adapter, starts the services on
 * the test application, and logs an event and a throwable through them. A second test ties each
 * Tab to its analytics source by ordinal.
 */
package com.briletec.mememaker.di

import android.app.Application
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.analitics.models.AnalyticsTargetAction
import com.briletec.mememaker.analitics.models.AnalyticsTargetActionFrom
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.models.Tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

// Application: ApplicationEx is not in the build yet.
@RunWith(AndroidJUnit4::class)
class ServiceModuleProviderTest {

    @Test
    fun servicesStartAndReportWithoutNetwork() {
        val analytics = ServiceModuleProvider.providesAnalyticsAdapter()
        val services = ServiceModuleProvider.providesGlobalServicesAdapter(analytics)

        services.init(ApplicationProvider.getApplicationContext())
        analytics.logEvent(AnalyticsTargetType.TYPE_OPEN_MEME,
            bundleOf(AnalyticsTargetAction.TYPE_FROM.typeName to AnalyticsTargetActionFrom.TYPE_SEARCH.typeName))
        analytics.logThrowable(IllegalStateException("offline"))

        // init leaves isGoogleDevice true in this test environment.
        assertTrue(services.isGoogleDevice)
    }

    @Test
    fun tabsIndexTheirAnalyticsSource() {
        // Tabs and sources pair by position only: Tab ordinals 0, 1 and 2 must index "best",
        // "fresh" and "favourite", so reordering either enum breaks the mapping.
        val sources = Tab.entries.map { AnalyticsTargetActionFrom.entries[it.ordinal].typeName }
        assertEquals(listOf("best", "fresh", "favourite"), sources)
    }
}
