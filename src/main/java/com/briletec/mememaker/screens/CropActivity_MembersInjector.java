/*
 * Fills CropActivity's factory field with a CropViewModel.CropViewModelFactory taken from the held
 * provider. create builds the injector around a provider. injectMembers resolves one factory per
 * call and passes it to the static injectFactory, which does the assignment and can also be called
 * directly with a ready value.
 */
package com.briletec.mememaker.screens;

import com.briletec.mememaker.compose.screen.crop.CropViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CropActivity_MembersInjector implements MembersInjector<CropActivity> {
  public final Provider<CropViewModel.CropViewModelFactory> factoryProvider;

  public CropActivity_MembersInjector(Provider<CropViewModel.CropViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CropActivity> create(Provider<CropViewModel.CropViewModelFactory> factoryProvider) {
    return new CropActivity_MembersInjector(factoryProvider);
  }

  @Override
  public final void injectMembers(CropActivity instance) {
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.briletec.mememaker.screens.CropActivity.factory")
  public static void injectFactory(CropActivity instance, CropViewModel.CropViewModelFactory factory) {
    // The field is written directly, so it must be visible from this package; the value is not
    // null-checked here.
    instance.factory = factory;
  }
}
