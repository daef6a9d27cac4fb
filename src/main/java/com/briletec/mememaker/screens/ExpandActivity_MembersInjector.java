/*
 * Sets ExpandActivity's factory field to an ExpandViewModel.ExpandViewModelFactory taken from the
 * held provider. create wraps a provider in a new injector. injectMembers resolves a factory on
 * each call and passes it to the static injectFactory, which does the assignment and can also be
 * called directly when a factory is already at hand.
 */
package com.briletec.mememaker.screens;

import com.briletec.mememaker.compose.screen.expanded.ExpandViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExpandActivity_MembersInjector implements MembersInjector<ExpandActivity> {
  public final Provider<ExpandViewModel.ExpandViewModelFactory> factoryProvider;

  public ExpandActivity_MembersInjector(Provider<ExpandViewModel.ExpandViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ExpandActivity> create(
      Provider<ExpandViewModel.ExpandViewModelFactory> factoryProvider) {
    return new ExpandActivity_MembersInjector(factoryProvider);
  }

  @Override
  public final void injectMembers(ExpandActivity instance) {
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.briletec.mememaker.screens.ExpandActivity.factory")
  public static void injectFactory(ExpandActivity instance, ExpandViewModel.ExpandViewModelFactory factory) {
    // The field is written directly, so it must be reachable from this package; a null factory is
    // not rejected here.
    instance.factory = factory;
  }
}
