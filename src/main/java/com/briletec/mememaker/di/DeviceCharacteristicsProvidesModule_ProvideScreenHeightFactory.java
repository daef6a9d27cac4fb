/*
 * Dagger factory for the screen height as an Integer tagged DisplayHeight. Unlike the object-based
 * modules, it holds a DeviceCharacteristicsProvidesModule instance supplied at creation and calls
 * that instance with the application Context on each get.
 */
package com.briletec.mememaker.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "com.briletec.mememaker.di.DisplayHeight",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceCharacteristicsProvidesModule_ProvideScreenHeightFactory implements Factory<Integer> {
  // The caller must supply this module instance; get uses it on every call.
  public final DeviceCharacteristicsProvidesModule module;

  public final Provider<Context> contextProvider;

  public DeviceCharacteristicsProvidesModule_ProvideScreenHeightFactory(
      DeviceCharacteristicsProvidesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    // The int from provideScreenHeight is boxed to Integer here, and a new Context lookup happens
    // each time.
    return provideScreenHeight(module, contextProvider.get());
  }

  public static DeviceCharacteristicsProvidesModule_ProvideScreenHeightFactory create(
      DeviceCharacteristicsProvidesModule module, Provider<Context> contextProvider) {
    return new DeviceCharacteristicsProvidesModule_ProvideScreenHeightFactory(module, contextProvider);
  }

  public static int provideScreenHeight(DeviceCharacteristicsProvidesModule instance,
      Context context) {
    // No null check is needed because the module returns a primitive int.
    return instance.provideScreenHeight(context);
  }
}
