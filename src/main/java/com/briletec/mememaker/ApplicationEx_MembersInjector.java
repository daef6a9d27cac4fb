/*
 * Injects ApplicationEx by passing a GlobalServicesAdapter to its setter. The provider is stored
 * at construction and only queried when injectMembers runs, so the adapter is resolved at
 * injection time.
 */
package com.briletec.mememaker;

import com.briletec.mememaker.analitics.adapters.GlobalServicesAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ApplicationEx_MembersInjector implements MembersInjector<ApplicationEx> {
  public final Provider<GlobalServicesAdapter> globalServiceAdapterProvider;

  public ApplicationEx_MembersInjector(Provider<GlobalServicesAdapter> globalServiceAdapterProvider) {
    this.globalServiceAdapterProvider = globalServiceAdapterProvider;
  }

  public static MembersInjector<ApplicationEx> create(
      Provider<GlobalServicesAdapter> globalServiceAdapterProvider) {
    return new ApplicationEx_MembersInjector(globalServiceAdapterProvider);
  }

  @Override
  public final void injectMembers(ApplicationEx instance) {
    instance.setGlobalServiceAdapter(globalServiceAdapterProvider.get());
  }

  /**
   * Performs the same setter call with an adapter the caller has already resolved, so no provider
   * is needed.
   */
  public static void injectSetGlobalServiceAdapter(ApplicationEx instance,
      GlobalServicesAdapter globalServiceAdapter) {
    instance.setGlobalServiceAdapter(globalServiceAdapter);
  }
}
