/*
 * Wires a toolbar fragment into Hilt. Attaching wraps the host context, creates the
 * FragmentComponentManager on demand, and injects this fragment as a SearchFragment through the
 * component cast to SearchFragment_GeneratedInjector. getContext and the layout inflater expose
 * contexts wrapped around this fragment, and ViewModels get Hilt's fragment factory layered over
 * the default one.
 */
package com.briletec.mememaker.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base class that injects the fragment's members through Hilt when it is attached.
 */
public abstract class Hilt_SearchFragment<T extends ViewDataBinding> extends ToolbarFragment<T>
    implements GeneratedComponentManagerHolder {
  /**
   * Set on first use from the host context and reused afterwards, so it stays tied to the first
   * activity; onAttach(Activity) enforces that.
   */
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext still returns the stored wrapper after the host context becomes null
   * rather than returning null.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so the fast path in componentManager reads a fully published manager without locking.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_SearchFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initializeContextAwares() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Checked again under the lock so concurrent first calls create exactly one manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @Nullable
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeContextAwares();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Injection runs on the first of the two onAttach overloads only; later calls do nothing.
    if (!injected) {
      injected = true;
      ((SearchFragment_GeneratedInjector) generatedComponent()).injectSearchFragment((SearchFragment) this);
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextAwares();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper tied to this fragment, so views it inflates see that wrapper as
    // their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextAwares();
    inject();
  }
}
