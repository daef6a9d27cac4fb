/*
 * Exposes KeyModule's key string as a Factory<String>. Both get and provide return
 * KeyModule.provide() after a null check, which throws if that method returned null. create hands
 * out the one shared instance from ProvideFactoryHolder and does not build a new factory.
 */
package com.briletec.mememaker.compose.screen.downloadfont;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DownloadFontViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DownloadFontViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ProvideFactoryHolder.provideFactory;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DownloadFontViewModel_HiltModules.KeyModule.provide());
  }
}
