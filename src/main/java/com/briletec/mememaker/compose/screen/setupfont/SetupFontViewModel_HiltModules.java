/*
 * Registers SetupFontViewModel with Hilt in two halves: KeyModule adds its class name to the
 * HiltViewModelMap key set in the activity-retained component, and BindsModule maps the same name
 * to the instance in the view model component. Both strings must match exactly, or the lookup by
 * name finds no binding.
 */
package com.briletec.mememaker.compose.screen.setupfont;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = SetupFontViewModel.class
)
public final class SetupFontViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same text as the StringKey in BindsModule below.
      return "com.briletec.mememaker.compose.screen.setupfont.SetupFontViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.briletec.mememaker.compose.screen.setupfont.SetupFontViewModel")
    public abstract ViewModel binds(SetupFontViewModel viewModel);
  }
}
