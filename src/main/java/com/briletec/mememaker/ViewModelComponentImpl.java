/*
 * Supplies ViewModel providers keyed by fully qualified class name for DownloadFontViewModel and
 * SetupFontViewModel. Each provider is a switching provider over the parent components and this
 * one.
 */
package com.briletec.mememaker;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import m2.SwitchingProvider;

public final class ViewModelComponentImpl extends ApplicationEx_HiltComponents.ViewModelC {
    public final SavedStateHandle savedStateHandle;

    public final SwitchingProvider downloadFontViewModelProvider;

    public final SwitchingProvider setupFontViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        SavedStateHandle savedStateHandleParam) {
      this.savedStateHandle = savedStateHandleParam;
      // Both providers receive this component, which gives them access to savedStateHandle.
      this.downloadFontViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 0, 1);
      this.setupFontViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 1, 1);
    }

    @Override
    public final Map getHiltViewModelMap() {
      // Lookups use the exact class name, so renaming or moving either ViewModel class requires
      // changing its key here.
      return ImmutableMap.of("com.briletec.mememaker.compose.screen.downloadfont.DownloadFontViewModel", downloadFontViewModelProvider, "com.briletec.mememaker.compose.screen.setupfont.SetupFontViewModel", setupFontViewModelProvider);
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
      // Empty: no ViewModel here is created through an assisted factory.
      return ImmutableMap.of();
    }
  }
