/*
 * Declares the app's Hilt component tree as nested abstract classes that Dagger implements.
 * SingletonC is the root. Each small builder module at the end names one subcomponent, and the
 * component that lists that module becomes its parent: SingletonC holds ServiceC and
 * ActivityRetainedC, ActivityRetainedC holds ActivityC and ViewModelC, ActivityC holds FragmentC
 * and ViewC, and FragmentC holds ViewWithFragmentC. A component gets inject methods for a screen
 * or fragment by implementing that class's injector interface, and it ties scoped instances to its
 * own lifetime through its scope annotation. A child sees every binding of its ancestors, so the
 * app modules listed on SingletonC reach every screen.
 */
package com.briletec.mememaker;

import com.briletec.mememaker.compose.screen.downloadfont.DownloadFontViewModel_HiltModules;
import com.briletec.mememaker.compose.screen.setupfont.SetupFontViewModel_HiltModules;
import com.briletec.mememaker.di.CoroutineScopeModule;
import com.briletec.mememaker.di.DatabaseModule;
import com.briletec.mememaker.di.DeviceCharacteristicsProvidesModule;
import com.briletec.mememaker.di.FragmentProvideModule;
import com.briletec.mememaker.di.RepositoryModule;
import com.briletec.mememaker.di.RequestModule;
import com.briletec.mememaker.di.ServiceModuleProvider;
import com.briletec.mememaker.fragments.ContentFragment_GeneratedInjector;
import com.briletec.mememaker.fragments.MemesFragment_GeneratedInjector;
import com.briletec.mememaker.fragments.SearchFragment_GeneratedInjector;
import com.briletec.mememaker.fragments.SearchImageFragment_GeneratedInjector;
import com.briletec.mememaker.screens.CropActivity_GeneratedInjector;
import com.briletec.mememaker.screens.DownloadFontsActivity_GeneratedInjector;
import com.briletec.mememaker.screens.DrawActivity_GeneratedInjector;
import com.briletec.mememaker.screens.EditorActivity_GeneratedInjector;
import com.briletec.mememaker.screens.ExpandActivity_GeneratedInjector;
import com.briletec.mememaker.screens.FavouriteActivity_GeneratedInjector;
import com.briletec.mememaker.screens.MainActivity_GeneratedInjector;
import com.briletec.mememaker.screens.PreviewActivity_GeneratedInjector;
import com.briletec.mememaker.screens.SearchActivity_GeneratedInjector;
import com.briletec.mememaker.screens.SettingsActivity_GeneratedInjector;
import com.briletec.mememaker.screens.SplashActivity_GeneratedInjector;

import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

import javax.inject.Singleton;

/**
 * Pure holder with no members or instances of its own. A new injected activity or fragment needs
 * its injector interface added to ActivityC or FragmentC. A new module goes on the component whose
 * lifetime its bindings should share.
 */
public final class ApplicationEx_HiltComponents {
  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          CoroutineScopeModule.class,
          DatabaseModule.class,
          DeviceCharacteristicsProvidesModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RepositoryModule.class,
          RequestModule.class,
          ServiceModuleProvider.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ApplicationEx_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the activity retained scope.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          DownloadFontViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          SetupFontViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements CropActivity_GeneratedInjector,
      DownloadFontsActivity_GeneratedInjector, DrawActivity_GeneratedInjector,
      EditorActivity_GeneratedInjector, ExpandActivity_GeneratedInjector,
      FavouriteActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      PreviewActivity_GeneratedInjector, SearchActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Supplies builders for ViewModelC. ActivityC can reach them because ViewModelCBuilderModule
    // is installed in its parent ActivityRetainedC, so view model components hang off the retained
    // component rather than off ActivityC itself.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Returns the raw Set bound under the HiltViewModelMap.KeySet qualifier. The contributions
    // listed in this file are the two KeyModule classes installed in ActivityRetainedC, one for
    // the download-font view model and one for the setup-font view model. A view model whose
    // KeyModule is not listed there would be absent from this set.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Set getViewModelKeys();
  }

  /**
   * A component whose lifetime is the life of the fragment's view.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          FragmentProvideModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements ContentFragment_GeneratedInjector,
      MemesFragment_GeneratedInjector, SearchFragment_GeneratedInjector,
      SearchImageFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the fragment's view and the fragment.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the ViewModel.
   */
  @Subcomponent(
      modules = {
          DownloadFontViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          SetupFontViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  }

  /**
   * Listed on SingletonC, which makes ActivityRetainedC its child and lets the ActivityRetainedC
   * builder be injected from the singleton graph.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
  }

  /**
   * Also listed on SingletonC, so ServiceC sits directly under the root and sees only
   * application-wide bindings, not activity ones.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is built from the retained component and
   * can use its bindings, including the SavedStateHandle module and the view model keys.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
  }

  /**
   * Also installed in ActivityRetainedC. This makes ViewModelC a sibling of ActivityC rather than
   * its child, so activity-scoped bindings are not visible to view models.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
  }

  /**
   * Installed in ActivityC, so FragmentC inherits all activity bindings and adds those of
   * FragmentProvideModule on top.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
  }

  /**
   * Installed in ActivityC, which makes ViewC a sibling of FragmentC under the activity component,
   * so it cannot see fragment bindings.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC sees fragment, activity and application bindings,
   * unlike ViewC.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
  }
}
