/*
 * Wires the photo preview screen into Hilt member injection. Its constructor forwards the binding
 * inflater to BaseViewBindingActivity, then registers a context listener that runs injectActivity.
 * That method fetches the activity component via generatedComponent, which relies on
 * getComponentManager to create one ActivityComponentManager per instance under componentLock. It
 * then passes this object, cast to PhotoPreviewActivity, to PhotoPreviewComponent. The view model
 * factory is wrapped so view models can draw on the same component.
 */
package com.lanmetor.ui.photo;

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

import photopreview.PhotoPreviewComponent;

public abstract class Hilt_PhotoPreviewActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Becomes true at the start of the first injectActivity call; later calls see it and do
     * nothing.
     */
    public boolean injected;

    public Hilt_PhotoPreviewActivity(Function1<? super LayoutInflater, ? extends VB> function1) {
        super(function1);
        this.componentLock = new Object();
        this.injected = false;
        registerOnContextAvailableListener();
    }

    // Injects the dependencies as soon as a context is attached.
    public final void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PhotoPreviewActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory handles view models it knows, and the superclass factory passed in here
        // is the fallback for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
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
        // The flag is raised before the inject call, so a repeated or re-entrant call returns
        // without injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((PhotoPreviewComponent) generatedComponent()).injectPhotoPreviewActivity((PhotoPreviewActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
