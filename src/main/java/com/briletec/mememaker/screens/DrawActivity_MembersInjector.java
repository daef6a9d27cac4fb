/*
 * Fills DrawActivity's factory field with a DrawViewModel.DrawViewModelFactory from the held
 * provider. create wraps a provider in a new injector. injectMembers resolves one factory on each
 * call and hands it to the static injectFactory, which performs the assignment and can also be
 * used directly with a resolved value.
 */
package com.briletec.mememaker.screens;

import com.briletec.mememaker.compose.screen.draw.DrawViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DrawActivity_MembersInjector implements MembersInjector<DrawActivity> {
  public final Provider<DrawViewModel.DrawViewModelFactory> factoryProvider;

  public DrawActivity_MembersInjector(Provider<DrawViewModel.DrawViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DrawActivity> create(Provider<DrawViewModel.DrawViewModelFactory> factoryProvider) {
    return new DrawActivity_MembersInjector(factoryProvider);
  }

  @Override
  public final void injectMembers(DrawActivity instance) {
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.briletec.mememaker.screens.DrawActivity.factory")
  public static void injectFactory(DrawActivity instance, DrawViewModel.DrawViewModelFactory factory) {
    // A direct field write, so the field must be visible from this package; no null check is made.
    instance.factory = factory;
  }
}
