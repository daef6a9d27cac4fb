/*
 * Builds CropViewModel from four values chosen by the caller plus an AnalyticsAdapter taken from
 * its provider. It does not implement Factory, because get needs arguments, and it is reached
 * through the CropViewModelFactory adapter. newInstance is the direct constructor path and needs
 * no provider.
 */
package com.briletec.mememaker.compose.screen.crop;

import android.net.Uri;

import com.canhub.cropper.CropImageOptions;
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CropViewModel_Factory {
  public final Provider<AnalyticsAdapter> analyticsAdapterProvider;

  public CropViewModel_Factory(Provider<AnalyticsAdapter> analyticsAdapterProvider) {
    this.analyticsAdapterProvider = analyticsAdapterProvider;
  }

  public CropViewModel get(Uri uri, CropImageOptions options, int width, int height) {
    // The adapter is read from the provider on each call. The four caller values keep their order,
    // and the adapter goes last to match the CropViewModel constructor.
    return newInstance(uri, options, width, height, analyticsAdapterProvider.get());
  }

  public static CropViewModel_Factory create(Provider<AnalyticsAdapter> analyticsAdapterProvider) {
    return new CropViewModel_Factory(analyticsAdapterProvider);
  }

  public static CropViewModel newInstance(Uri uri, CropImageOptions options, int width, int height,
      AnalyticsAdapter analyticsAdapter) {
    return new CropViewModel(uri, options, width, height, analyticsAdapter);
  }
}
