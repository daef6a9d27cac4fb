/*
 * Maps DataService and TemplateService to their implementations in the app-wide component. Each
 * binding is Singleton, so all consumers of a service share one instance, and Binds lets Hilt
 * build each implementation through its own injectable constructor.
 */
package com.briletec.mememaker.di

import com.briletec.mememaker.server.DataService
import com.briletec.mememaker.server.DataServiceImpl
import com.briletec.mememaker.server.TemplateService
import com.briletec.mememaker.server.TemplateServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RequestModule {

    @Singleton
    @Binds
    abstract fun bindsDataService(dataService: DataServiceImpl): DataService

    @Singleton
    @Binds
    abstract fun bindsTemplateService(templateService: TemplateServiceImpl): TemplateService
}
