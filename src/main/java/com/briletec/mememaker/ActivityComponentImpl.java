/*
 * Provides per-activity injection: each inject method writes dependencies or provider objects into
 * a screen's fields. Shared services come from the singleton component, and presenters and
 * factories come from switching providers chosen by an integer id. The component also hands out
 * child builders for fragments, views and ViewModels, passing itself and its parents down so that
 * children reach the same scoped instances. The factory and presenter providers are created once
 * in the constructor and kept for the component's lifetime.
 */
package com.briletec.mememaker;

import com.google.common.collect.ImmutableSet;
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;
import com.briletec.mememaker.compose.screen.crop.CropViewModel;
import com.briletec.mememaker.compose.screen.downloadfont.DownloadFontViewModel_HiltModules_KeyModule_ProvideFactory;
import com.briletec.mememaker.compose.screen.draw.DrawViewModel;
import com.briletec.mememaker.compose.screen.expanded.ExpandViewModel;
import com.briletec.mememaker.compose.screen.setupfont.SetupFontViewModel_HiltModules_KeyModule_ProvideFactory;
import com.briletec.mememaker.screens.CropActivity;
import com.briletec.mememaker.screens.DownloadFontsActivity;
import com.briletec.mememaker.screens.DrawActivity;
import com.briletec.mememaker.screens.EditorActivity;
import com.briletec.mememaker.screens.ExpandActivity;
import com.briletec.mememaker.screens.FavouriteActivity;
import com.briletec.mememaker.screens.MainActivity;
import com.briletec.mememaker.screens.PreviewActivity;
import com.briletec.mememaker.screens.SearchActivity;
import com.briletec.mememaker.screens.SettingsActivity;
import com.briletec.mememaker.screens.SplashActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.SingleCheck;

import java.util.Set;

import javax.inject.Provider;

import m2.SwitchingProvider;

public final class ActivityComponentImpl extends ApplicationEx_HiltComponents.ActivityC {
    public final SingletonComponentImpl singletonComponent;

    /**
     * Set in its initialiser, which runs before the constructor body, so the providers built there
     * already receive this component.
     */
    public final ActivityComponentImpl self = this;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final Provider cropActivityFactoryProvider;

    public final Provider drawActivityFactoryProvider;

    public final SwitchingProvider editorPresenterProvider;

    public final Provider expandActivityFactoryProvider;

    public final SwitchingProvider mainPresenterProvider;

    public final SwitchingProvider previewPresenterProvider;

    public final SwitchingProvider splashPresenterProvider;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      // The three factory providers are wrapped in SingleCheck, which keeps the first instance it
      // creates and returns it on later get() calls, so one factory serves the activity's whole
      // life; concurrent first calls may each build one.
      this.cropActivityFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonComponent, activityRetainedComponent, self, 0, 0));
      this.drawActivityFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonComponent, activityRetainedComponent, self, 1, 0));
      // Presenter providers are not wrapped and are handed to activities as providers, so whether
      // each get() returns a fresh presenter depends on SwitchingProvider alone.
      this.editorPresenterProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, self, 2, 0);
      this.expandActivityFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonComponent, activityRetainedComponent, self, 3, 0));
      this.mainPresenterProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, self, 4, 0);
      this.previewPresenterProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, self, 5, 0);
      this.splashPresenterProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, self, 6, 0);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a fresh ViewModel component builder on each call; the key set decides which
      // ViewModels the resulting factory creates through Hilt.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent));
    }

    @Override
    public final Set<String> getViewModelKeys() {
      // A new immutable set of two keys is built on every call; ImmutableSet.of keeps a single
      // copy if both keys are equal.
      return ImmutableSet.of(DownloadFontViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SetupFontViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment builders receive this component, so fragment components can pass ViewModel
      // factory lookups back here.
      return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, self);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
      // View components get no parent references and carry no bindings.
      return new ViewComponentBuilderImpl();
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
      // The analytics adapter comes from a DoubleCheck provider, so every activity injected here
      // shares one instance.
      mainActivity.analyticsAdapter = (AnalyticsAdapter) singletonComponent.analyticsAdapterProvider.get();
      // The activity receives the provider itself, not a presenter, and decides when to call
      // get().
      mainActivity.presenterProvider = mainPresenterProvider;
    }

    @Override
    public final void injectEditorActivity(EditorActivity editorActivity) {
      editorActivity.presenterProvider = editorPresenterProvider;
    }

    @Override
    public final void injectDrawActivity(DrawActivity drawActivity) {
      // The cast turns the raw Provider's Object result into the factory type; each injection gets
      // the SingleCheck-cached factory.
      drawActivity.factory = (DrawViewModel.DrawViewModelFactory) drawActivityFactoryProvider.get();
    }

    @Override
    public final void injectExpandActivity(ExpandActivity expandActivity) {
      expandActivity.factory = (ExpandViewModel.ExpandViewModelFactory) expandActivityFactoryProvider.get();
    }

    /**
     * No fields are injected for this activity.
     */
    @Override
    public final void injectDownloadFontsActivity(DownloadFontsActivity downloadFontsActivity) {
    }

    @Override
    public final void injectCropActivity(CropActivity cropActivity) {
      cropActivity.factory = (CropViewModel.CropViewModelFactory) cropActivityFactoryProvider.get();
    }

    @Override
    public final void injectFavouriteActivity(FavouriteActivity favouriteActivity) {
    }

    @Override
    public final void injectSearchActivity(SearchActivity searchActivity) {
      // This is the same shared analytics instance that MainActivity receives.
      searchActivity.analyticsAdapter = (AnalyticsAdapter) singletonComponent.analyticsAdapterProvider.get();
    }

    @Override
    public final void injectPreviewActivity(PreviewActivity previewActivity) {
      previewActivity.presenterProvider = previewPresenterProvider;
    }

    @Override
    public final void injectSplashActivity(SplashActivity splashActivity) {
      splashActivity.presenterProvider = splashPresenterProvider;
    }

    @Override
    public final void injectSettingsActivity(SettingsActivity settingsActivity) {
    }
  }
