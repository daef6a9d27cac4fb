/*
 * Constructs a new object on every get call from two integers fixed at construction: componentType
 * picks a table and id picks an entry in it. Type 0 yields three view-model factories and four
 * presenters fed from the singleton component. Any other type yields two font view models fed from
 * the retained component and the activity component. Nothing is cached, and each factory keeps
 * this provider so it can reach the singleton component later.
 */
package m2;

import com.briletec.mememaker.ActivityRetainedComponentImpl;
import com.briletec.mememaker.SingletonComponentImpl;
import com.briletec.mememaker.ViewModelComponentImpl;
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;
import com.briletec.mememaker.compose.FontRepository;
import com.briletec.mememaker.compose.screen.downloadfont.DownloadFontViewModel;
import com.briletec.mememaker.compose.screen.setupfont.SetupFontViewModel;
import com.briletec.mememaker.presenters.EditorPresenter;
import com.briletec.mememaker.presenters.MainPresenter;
import com.briletec.mememaker.presenters.PreviewPresenter;
import com.briletec.mememaker.presenters.SplashPresenter;
import com.briletec.mememaker.repository.MemesRepository;

import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;

import kotlinx.coroutines.sync.Mutex;

public final class SwitchingProvider<T> implements Provider<T> {
  /**
   * Only 0 selects the singleton-backed table; every other value falls to the font view-model
   * table.
   */
  public final int componentType;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Declared as GeneratedComponent but cast to ViewModelComponentImpl when a font view model is
   * built, so for a non-zero componentType it must be that type or create throws
   * ClassCastException.
   */
  public final GeneratedComponent activityComponent;

  /**
   * Index within the chosen table; for example, componentType 1 with id 1 builds a
   * SetupFontViewModel, while id 2 there throws AssertionError.
   */
  public final int id;

  public SwitchingProvider(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      GeneratedComponent activityComponent, int id, int componentType) {
    this.componentType = componentType;
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
    this.id = id;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    // The cast is unchecked, so a provider whose T does not match what componentType and id build
    // fails only where the caller uses the result.
    return (T) create();
  }

  private Object create() {
    switch (componentType) {
      case 0:
        switch (id) {
          case 0:
            return new CropViewModelFactoryImpl(this);

          case 1:
            return new DrawViewModelFactoryImpl(this);

          case 2: // com.briletec.mememaker.presenters.EditorPresenter
            return new EditorPresenter((AnalyticsAdapter) singletonComponent.analyticsAdapterProvider.get());

          case 3:
            return new ExpandViewModelFactoryImpl(this);

          case 4: // com.briletec.mememaker.presenters.MainPresenter
            return new MainPresenter((AnalyticsAdapter) singletonComponent.analyticsAdapterProvider.get());

          case 5: // com.briletec.mememaker.presenters.PreviewPresenter
            return new PreviewPresenter((MemesRepository) singletonComponent.memesRepositoryProvider.get(),
                (AnalyticsAdapter) singletonComponent.analyticsAdapterProvider.get());

          case 6: // com.briletec.mememaker.presenters.SplashPresenter
            return new SplashPresenter((MemesRepository) singletonComponent.memesRepositoryProvider.get(),
                (Mutex) singletonComponent.mutexProvider.get());

          default: throw new AssertionError(id);
        }

      default:
        switch (id) {
          case 0:
            return new DownloadFontViewModel((FontRepository) activityRetainedComponent.retainedProvider.get(),
                ((ViewModelComponentImpl) activityComponent).savedStateHandle);

          case 1:
            return new SetupFontViewModel((FontRepository) activityRetainedComponent.retainedProvider.get(),
                ((ViewModelComponentImpl) activityComponent).savedStateHandle);

          default: throw new AssertionError(id);
        }
    }
  }
}
