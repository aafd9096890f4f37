/*
 * Ties PublishQuestionFrontActivity into Hilt member injection, extending AppCompatActivity with a
 * no-argument constructor rather than a view-binding base. That constructor registers a context
 * listener calling injectActivity. The method fetches the activity component via
 * generatedComponent, lazily backed by one ActivityComponentManager, and injects the subclass
 * through PublishQuestionFrontComponent. The default view model factory is wrapped so view models
 * resolve through the same component.
 */
package com.lanmetor.ui.qa.publish;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import app.question.PublishQuestionFrontComponent;

public abstract class Hilt_PublishQuestionFrontActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_PublishQuestionFrontActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered only after componentLock and injected are initialised, since the listener's
        // injectActivity reads both.
        registerOnContextAvailableListener();
    }

    // Injects the dependencies as soon as a context is attached.
    public final void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PublishQuestionFrontActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check avoids the lock once the manager exists; the second, inside
        // componentLock, covers two threads that both found null.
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

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!this.injected) {
            // Set before injecting, so a second call returns straight away.
            this.injected = true;
            ((PublishQuestionFrontComponent) generatedComponent()).injectPublishQuestionFrontActivity((PublishQuestionFrontActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
