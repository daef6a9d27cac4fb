/*
 * Dagger factory that builds SetupFontViewModel from two providers: get pulls a FontRepository and
 * a SavedStateHandle out of them and passes both to newInstance, which calls the constructor. Each
 * get call asks both providers again, so whether the dependencies are shared depends on how those
 * providers are scoped.
 */
package com.briletec.mememaker.compose.screen.setupfont;

import androidx.lifecycle.SavedStateHandle;

import com.briletec.mememaker.compose.FontRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetupFontViewModel_Factory implements Factory<SetupFontViewModel> {
  public final Provider<FontRepository> fontRepositoryProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public SetupFontViewModel_Factory(Provider<FontRepository> fontRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.fontRepositoryProvider = fontRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SetupFontViewModel get() {
    // Providers are resolved here on each call, not in the constructor, so every call yields a new
    // view model.
    return newInstance(fontRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SetupFontViewModel_Factory create(Provider<FontRepository> fontRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SetupFontViewModel_Factory(fontRepositoryProvider, savedStateHandleProvider);
  }

  public static SetupFontViewModel newInstance(FontRepository fontRepository,
      SavedStateHandle savedStateHandle) {
    return new SetupFontViewModel(fontRepository, savedStateHandle);
  }
}
