/*
 * Provides the analytics and global services adapters as Firebase-backed implementations, each
 * created once for the whole app.
 */
package com.briletec.mememaker.di

import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.analitics.adapters.GlobalServicesAdapter
import com.briletec.mememaker.servicesadapters.FirebaseAnalyticsAdapter
import com.briletec.mememaker.servicesadapters.FirebaseGlobalServicesAdapter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ServiceModuleProvider {

    @Singleton
    @Provides
    fun providesAnalyticsAdapter(): AnalyticsAdapter{
        return FirebaseAnalyticsAdapter()
    }

    @Singleton
    @Provides
    fun providesGlobalServicesAdapter(adapter: AnalyticsAdapter): GlobalServicesAdapter{
        return FirebaseGlobalServicesAdapter(adapter)
    }
}
