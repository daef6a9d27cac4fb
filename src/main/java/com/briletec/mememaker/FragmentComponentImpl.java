/*
 * Injects fragments with presenter providers, each a switching provider tied to the singleton
 * component and this fragment component and chosen by an id from 0 to 3. ViewModel factory
 * requests are passed up to the owning activity component, so fragments and their activity see the
 * same ViewModel keys. Nested views get a component builder that carries no bindings.
 */
package com.briletec.mememaker;

import androidx.fragment.app.Fragment;

import com.briletec.mememaker.fragments.ContentFragment;
import com.briletec.mememaker.fragments.MemesFragment;
import com.briletec.mememaker.fragments.SearchFragment;
import com.briletec.mememaker.fragments.SearchImageFragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import providers.FragmentSwitchingProvider;

public final class FragmentComponentImpl extends ApplicationEx_HiltComponents.FragmentC {
    public final ActivityComponentImpl activityComponent;

    /**
     * Kept for the lifetime of this component, which is built for a single fragment.
     */
    public final Fragment fragment;

    public final FragmentSwitchingProvider contentPresenterProvider;

    public final FragmentSwitchingProvider memesPresenterProvider;

    public final FragmentSwitchingProvider searchPresenterProvider;

    public final FragmentSwitchingProvider searchImagePresenterProvider;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, Fragment fragmentParam) {
      this.activityComponent = activityComponent;
      this.fragment = fragmentParam;
      // The providers are created eagerly but are not wrapped in a caching provider, so no
      // presenter is built until a fragment calls get().
      this.contentPresenterProvider = new FragmentSwitchingProvider(singletonComponent, this, 0);
      this.memesPresenterProvider = new FragmentSwitchingProvider(singletonComponent, this, 1);
      this.searchPresenterProvider = new FragmentSwitchingProvider(singletonComponent, this, 2);
      this.searchImagePresenterProvider = new FragmentSwitchingProvider(singletonComponent, this, 3);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating means each call builds a new factory backed by a new ViewModel component
      // builder.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentComponentBuilderImpl();
    }

    @Override
    public final void injectMemesFragment(MemesFragment memesFragment) {
      // The fragment stores the provider and calls get() itself when it needs a presenter.
      memesFragment.presenterProvider = memesPresenterProvider;
    }

    @Override
    public final void injectSearchFragment(SearchFragment searchFragment) {
      searchFragment.presenterProvider = searchPresenterProvider;
    }

    @Override
    public final void injectSearchImageFragment(SearchImageFragment searchImageFragment) {
      searchImageFragment.presenterProvider = searchImagePresenterProvider;
    }

    @Override
    public final void injectContentFragment(ContentFragment contentFragment) {
      contentFragment.presenterProvider = contentPresenterProvider;
    }
  }
