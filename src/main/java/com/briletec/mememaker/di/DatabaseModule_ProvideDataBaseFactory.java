/*
 * Dagger factory for MemesDataBase. On each get it resolves the application Context and a Mutex
 * from their providers, then passes both to DatabaseModule.INSTANCE.provideDataBase. The static
 * create and provideDataBase methods let other code build the factory or call the module directly
 * with its own arguments.
 */
package com.briletec.mememaker.di;

import android.content.Context;

import com.briletec.mememaker.database.MemesDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.sync.Mutex;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideDataBaseFactory implements Factory<MemesDataBase> {
  public final Provider<Context> contextProvider;

  public final Provider<Mutex> mutexProvider;

  public DatabaseModule_ProvideDataBaseFactory(Provider<Context> contextProvider,
      Provider<Mutex> mutexProvider) {
    // Only the providers are kept; the Context and Mutex are not resolved until get runs.
    this.contextProvider = contextProvider;
    this.mutexProvider = mutexProvider;
  }

  @Override
  public MemesDataBase get() {
    // Both providers are read on every call, and get itself keeps no database, so each call asks
    // the module again.
    return provideDataBase(contextProvider.get(), mutexProvider.get());
  }

  public static DatabaseModule_ProvideDataBaseFactory create(Provider<Context> contextProvider,
      Provider<Mutex> mutexProvider) {
    return new DatabaseModule_ProvideDataBaseFactory(contextProvider, mutexProvider);
  }

  public static MemesDataBase provideDataBase(Context context, Mutex mutex) {
    // A null from the module causes an exception here rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDataBase(context, mutex));
  }
}
