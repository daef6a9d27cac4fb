/*
 * Supplies one app-wide coroutine scope, tagged with ApplicationScope, for work that should
 * outlive any single screen.
 */
package com.briletec.mememaker.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@InstallIn(SingletonComponent::class)
@Module
object CoroutineScopeModule {

    @ApplicationScope
    @Singleton
    @Provides
    fun providesCoroutineScope(): CoroutineScope {
        // SupervisorJob keeps a failing child from cancelling the scope and its siblings, and
        // children run on the main thread unless told otherwise.
        return CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
}
