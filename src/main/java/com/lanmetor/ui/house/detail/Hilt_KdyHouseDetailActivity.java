/*
 * Serves as the Hilt base of the house detail activity. The first call to generatedComponent()
 * builds its component manager, and a context-available listener injects the subclass's fields
 * through that component once. The view model factory it returns wraps the platform default, so
 * view models resolve from the same component.
 */
package com.lanmetor.ui.house.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import housedetail.KdyHouseDetailActivityInjector;

/**
 * Hilt base of KdyHouseDetailActivity (a Compose screen, no view binding): owns its activity
 * component, injects it once a context arrives, and hands view models the component's factory.
 */
public abstract class Hilt_KdyHouseDetailActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Null until generatedComponent() first runs; volatile, so the unlocked check sees a complete
     * object.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flips to true on the first inject() so that repeated context callbacks leave the fields
     * alone.
     */
    private boolean injected = false;

    public Hilt_KdyHouseDetailActivity() {
        // Fires when the activity receives its context, which happens before onCreate, so fields
        // are ready for subclass code.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Creation is folded into this getter; the inner check under componentLock keeps racing
        // callers from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Each call goes through the single manager made above, so all callers share one
        // component.
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models get Hilt's factory layered over the one super returns.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * This casts itself to KdyHouseDetailActivity, so that must be the concrete subclass.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((KdyHouseDetailActivityInjector) generatedComponent()).injectKdyHouseDetailActivity(UnsafeCasts.<KdyHouseDetailActivity>unsafeCast(this));
        }
    }
}
