/*
 * Connects RecommendSubdistrictActivity to Hilt member injection. Its constructor passes the
 * binding inflater to BaseViewBindingActivity and calls a private helper that registers a context
 * listener. That listener runs injectActivity, which gets the activity component from
 * generatedComponent and injects the concrete subclass through RecommendSubdistrictComponent. The
 * component is backed by an ActivityComponentManager that getComponentManager creates once under
 * componentLock. The injected flag prevents a repeat, and the view model factory is wrapped so
 * view models resolve through the same component.
 */
package com.lanmetor.ui.recommend;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lanmetor.base.BaseViewBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.adapter.RecommendSubdistrictComponent;

public abstract class Hilt_RecommendSubdistrictActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Raised by injectActivity before the inject call, so later calls find it true and skip
     * injection.
     */
    public boolean injected;

    public Hilt_RecommendSubdistrictActivity(Function1<? super LayoutInflater, ? extends VB> function1) {
        super(function1);
        this.componentLock = new Object();
        this.injected = false;
        registerOnContextAvailableListener();
    }

    // Injects the dependencies as soon as a context is attached.
    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RecommendSubdistrictActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the fallback for view models the Hilt factory does not
        // create.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked creation: the volatile read skips the lock after the first build, and the
        // recheck under the lock prevents a second manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((RecommendSubdistrictComponent) generatedComponent()).injectRecommendSubdistrictActivity((RecommendSubdistrictActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
