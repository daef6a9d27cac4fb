/*
 * Provides the display's width and height in pixels from the application's display metrics. The
 * DisplayWidth and DisplayHeight qualifiers keep the two Int bindings apart, and because neither
 * carries a scope, each injection reads the metrics anew.
 */
package com.briletec.mememaker.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DeviceCharacteristicsProvidesModule {

    @DisplayWidth
    @Provides
    fun provideScreenWidth(@ApplicationContext context: Context): Int =
        context.resources.displayMetrics.widthPixels

    @DisplayHeight
    @Provides
    fun provideScreenHeight(@ApplicationContext context: Context): Int =
        context.resources.displayMetrics.heightPixels
}
