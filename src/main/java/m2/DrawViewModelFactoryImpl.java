/*
 * Builds a DrawViewModel from an image URI and a size, fetching the AnalyticsAdapter from the
 * singleton component on each call; the adapter goes second, before width and height.
 */
package m2;

import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;
import com.briletec.mememaker.compose.screen.draw.DrawViewModel;

public final class DrawViewModelFactoryImpl implements DrawViewModel.DrawViewModelFactory {
  public final SwitchingProvider provider;

  public DrawViewModelFactoryImpl(SwitchingProvider provider) {
    this.provider = provider;
  }

  @Override
  public DrawViewModel create(String imageUri, int width, int height) {
    return new DrawViewModel(imageUri,
        (AnalyticsAdapter) provider.singletonComponent.analyticsAdapterProvider.get(), width, height);
  }
}
