/*
 * Binds MemesRepository to MemesRepositoryImpl; Singleton means every injection site receives the
 * same implementation instance.
 */
package com.briletec.mememaker.di

import com.briletec.mememaker.repository.MemesRepository
import com.briletec.mememaker.repository.MemesRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Singleton
    @Binds
    abstract fun bindsMemeRepository(repository: MemesRepositoryImpl): MemesRepository
}
