/*
 * Connects the Q&A detail screen to Hilt member injection without a view-binding base: it extends
 * AppCompatActivity and takes no constructor arguments. The constructor registers a context
 * listener that calls injectActivity. That method obtains the activity component from
 * generatedComponent, backed by a lazily created ActivityComponentManager, and injects the
 * QaDetailActivity subclass through QaDetailComponent. The view model factory is wrapped so view
 * models resolve through that component.
 */
package com.lanmetor.ui.qa.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import app.comment.QaDetailComponent;

public abstract class Hilt_QaDetailActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set by injectActivity before injecting, so later calls skip injection.
     */
    public boolean injected;

    public Hilt_QaDetailActivity() {
        this.componentLock = new Object();
        this.injected = false;
        registerOnContextAvailableListener();
    }

    // Injects the dependencies as soon as a context is attached.
    public final void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_QaDetailActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: the volatile field lets the common path skip the lock, and the recheck
        // under componentLock keeps one manager per activity.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the manager around this activity; getComponentManager calls it only while holding
     * componentLock and seeing the field null.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((QaDetailComponent) generatedComponent()).injectQaDetailActivity((QaDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
