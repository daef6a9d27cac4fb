/*
 * Supplies DownloadFontViewModel instances from a FontRepository provider and a SavedStateHandle
 * provider. get reads both providers and hands the values to newInstance, which calls the
 * constructor, and create is the static form of the constructor. The view model takes no values
 * from the caller, so this factory implements Factory directly, unlike the crop, draw and expand
 * factories.
 */
package com.briletec.mememaker.compose.screen.downloadfont;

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
public final class DownloadFontViewModel_Factory implements Factory<DownloadFontViewModel> {
  public final Provider<FontRepository> repositoryProvider;

  public final Provider<SavedStateHandle> handleProvider;

  public DownloadFontViewModel_Factory(Provider<FontRepository> repositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public DownloadFontViewModel get() {
    // Repository comes first and handle second, which matches the constructor parameters, and each
    // call builds a new view model.
    return newInstance(repositoryProvider.get(), handleProvider.get());
  }

  public static DownloadFontViewModel_Factory create(Provider<FontRepository> repositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new DownloadFontViewModel_Factory(repositoryProvider, handleProvider);
  }

  public static DownloadFontViewModel newInstance(FontRepository repository,
      SavedStateHandle handle) {
    return new DownloadFontViewModel(repository, handle);
  }
}
