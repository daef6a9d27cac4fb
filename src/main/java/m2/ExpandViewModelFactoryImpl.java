/*
 * Builds an ExpandViewModel for a source image URI, pairing it with an AnalyticsAdapter fetched
 * from the singleton component, through the shared SwitchingProvider, on each create call.
 */
package m2;

import android.net.Uri;

import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;
import com.briletec.mememaker.compose.screen.expanded.ExpandViewModel;

public final class ExpandViewModelFactoryImpl implements ExpandViewModel.ExpandViewModelFactory {
  public final SwitchingProvider provider;

  public ExpandViewModelFactoryImpl(SwitchingProvider provider) {
    this.provider = provider;
  }

  @Override
  public ExpandViewModel create(Uri sourceImageUri) {
    return new ExpandViewModel(sourceImageUri,
        (AnalyticsAdapter) provider.singletonComponent.analyticsAdapterProvider.get());
  }
}
