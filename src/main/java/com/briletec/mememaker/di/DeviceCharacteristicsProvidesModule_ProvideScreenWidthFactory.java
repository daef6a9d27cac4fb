/*
 * Dagger factory for the screen width as an Integer tagged DisplayWidth. It keeps a given
 * DeviceCharacteristicsProvidesModule and asks it for the width using the application Context on
 * each get.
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
    "com.briletec.mememaker.di.DisplayWidth",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceCharacteristicsProvidesModule_ProvideScreenWidthFactory implements Factory<Integer> {
  // Supplied by the caller at creation; get uses this instance rather than a shared object.
  public final DeviceCharacteristicsProvidesModule module;

  public final Provider<Context> contextProvider;

  public DeviceCharacteristicsProvidesModule_ProvideScreenWidthFactory(
      DeviceCharacteristicsProvidesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    // The int result is boxed to Integer, and the Context provider is read on every call.
    return provideScreenWidth(module, contextProvider.get());
  }

  public static DeviceCharacteristicsProvidesModule_ProvideScreenWidthFactory create(
      DeviceCharacteristicsProvidesModule module, Provider<Context> contextProvider) {
    return new DeviceCharacteristicsProvidesModule_ProvideScreenWidthFactory(module, contextProvider);
  }

  public static int provideScreenWidth(DeviceCharacteristicsProvidesModule instance,
      Context context) {
    // A primitive int cannot be null, so no null check applies.
    return instance.provideScreenWidth(context);
  }
}
