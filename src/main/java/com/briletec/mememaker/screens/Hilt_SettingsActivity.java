/*
 * Base class that connects SettingsActivity to Hilt injection. Unlike the toolbar screens, it
 * extends AppCompatActivity directly and takes no layout id. Its constructor registers
 * ActivityInjectListener with index 9, which later calls inject. inject pulls the lazily created
 * activity component and uses it to inject SettingsActivity.
 */
package com.briletec.mememaker.screens;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SettingsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_SettingsActivity() {
        // Registered in the constructor so the listener is in place before the activity receives a
        // context; index 9 selects this class's cast.
        addOnContextAvailableListener(new ActivityInjectListener(this, 9));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The manager is built on first use only, and volatile plus the lock keep concurrent
        // callers from seeing a half-built or duplicate manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Guarded so a repeated call leaves already injected fields alone.
        if (!injected) {
            injected = true;
            ((SettingsActivity_GeneratedInjector) generatedComponent()).injectSettingsActivity(((SettingsActivity) this));
        }
    }
}
