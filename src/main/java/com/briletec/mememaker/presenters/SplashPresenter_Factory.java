/*
 * Builds a SplashPresenter from a MemesRepository and a coroutine Mutex, each held behind its own
 * Provider. create() and the constructor only store them, and get() resolves the repository, then
 * the mutex, before calling newInstance.
 */
package com.briletec.mememaker.presenters;

import com.briletec.mememaker.repository.MemesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.sync.Mutex;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  public final Provider<MemesRepository> repositoryProvider;

  // Queried anew on each get(), so presenters coordinate through one lock only if this Provider
  // returns the same Mutex every time.
  public final Provider<Mutex> mutexProvider;

  public SplashPresenter_Factory(Provider<MemesRepository> repositoryProvider,
      Provider<Mutex> mutexProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mutexProvider = mutexProvider;
  }

  @Override
  public SplashPresenter get() {
    return newInstance(repositoryProvider.get(), mutexProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<MemesRepository> repositoryProvider,
      Provider<Mutex> mutexProvider) {
    return new SplashPresenter_Factory(repositoryProvider, mutexProvider);
  }

  public static SplashPresenter newInstance(MemesRepository repository, Mutex mutex) {
    return new SplashPresenter(repository, mutex);
  }
}
