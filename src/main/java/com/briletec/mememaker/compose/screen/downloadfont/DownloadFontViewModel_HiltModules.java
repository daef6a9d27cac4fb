/*
 * Registers DownloadFontViewModel with Hilt's view model lookup under its fully qualified class
 * name. BindsModule, installed in the view model component, maps that string key to the view
 * model. KeyModule, installed in the activity-retained component, adds the same string to the key
 * set. The two strings must stay identical, or the key set and the map would name this view model
 * differently.
 */
package com.briletec.mememaker.compose.screen.downloadfont;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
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
    topLevelClass = DownloadFontViewModel.class
)
public final class DownloadFontViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binding the concrete class as ViewModel lets the map hold it next to other view models under
     * one value type.
     */
    @Binds
    @IntoMap
    @StringKey("com.briletec.mememaker.compose.screen.downloadfont.DownloadFontViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DownloadFontViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.briletec.mememaker.compose.screen.downloadfont.DownloadFontViewModel";
    }
  }
}
