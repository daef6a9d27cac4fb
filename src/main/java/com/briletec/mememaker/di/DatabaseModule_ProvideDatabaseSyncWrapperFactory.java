/*
 * Dagger factory for the Mutex used alongside the database, obtained from DatabaseModule.INSTANCE.
 * With no dependencies, create returns the shared instance in DatabaseSyncWrapperFactoryHolder.
 */
package com.briletec.mememaker.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.sync.Mutex;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideDatabaseSyncWrapperFactory implements Factory<Mutex> {
  @Override
  public Mutex get() {
    return provideDatabaseSyncWrapper();
  }

  public static DatabaseModule_ProvideDatabaseSyncWrapperFactory create() {
    // Every call returns the same factory object, not a new one.
    return DatabaseSyncWrapperFactoryHolder.databaseSyncWrapperFactory;
  }

  public static Mutex provideDatabaseSyncWrapper() {
    // Throws instead of returning null if the module gives no Mutex.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabaseSyncWrapper());
  }
}
