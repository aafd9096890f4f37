/*
 * Links PublishQuestionActivity to Hilt member injection. The constructor forwards the binding
 * inflater to BaseViewBindingActivity and registers a context listener that calls injectActivity
 * once the context exists. injectActivity takes the activity component from generatedComponent,
 * which delegates to an ActivityComponentManager built lazily under componentLock, and injects the
 * subclass through PublishQuestionComponent. The injected flag stops a repeat, and
 * getDefaultViewModelProviderFactory wraps the superclass factory so view models share the
 * component.
 */
package com.lanmetor.ui.qa.publish;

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

import app.question.PublishQuestionComponent;

public abstract class Hilt_PublishQuestionActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until getComponentManager first runs; volatile publication lets the lock-free
     * check return a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_PublishQuestionActivity(Function1<? super LayoutInflater, ? extends VB> function1) {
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
                Hilt_PublishQuestionActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping keeps the superclass factory as the fallback for view models the Hilt factory
        // does not handle.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Only reached by a thread that still finds null while holding the lock, so
                    // one manager is created per activity.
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
            ((PublishQuestionComponent) generatedComponent()).injectPublishQuestionActivity((PublishQuestionActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
