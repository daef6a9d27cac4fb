/*
 * Builds a CropViewModel from the caller's crop arguments and an AnalyticsAdapter that is fetched
 * afresh from the singleton component, through the shared SwitchingProvider, on every create call.
 */
package m2;

import android.net.Uri;

import com.canhub.cropper.CropImageOptions;
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;
import com.briletec.mememaker.compose.screen.crop.CropViewModel;

public final class CropViewModelFactoryImpl implements CropViewModel.CropViewModelFactory {
  public final SwitchingProvider provider;

  public CropViewModelFactoryImpl(SwitchingProvider provider) {
    this.provider = provider;
  }

  @Override
  public CropViewModel create(Uri sourceImageUri, CropImageOptions options, int width, int height) {
    return new CropViewModel(sourceImageUri, options, width, height,
        (AnalyticsAdapter) provider.singletonComponent.analyticsAdapterProvider.get());
  }
}
