/*
 * Provides an abstract activity base that runs Hilt member injection once, when the activity's
 * context first becomes available. The constructor passes the view-inflation function to the base
 * activity and registers a context-available listener. That listener calls injectIfNeeded, which
 * gets the component through componentManager and calls getBinding on it with this activity. The
 * component manager is created lazily under a lock and then cached. The default ViewModel factory
 * is wrapped so that ViewModels can come from the same component.
 */
package com.lanmetor.im.activity;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.lanmetor.base.BaseViewBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import conversationinjection.ConversationActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_ConversationActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManager {
    /**
     * Monitor that guards the one-time creation in componentManager; it is final so every thread
     * locks the same object.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile so that a manager written inside the lock is seen by threads that read it in the
     * unlocked first check.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Flag that makes injection run at most once, even if the context-available callback fires
     * again.
     */
    public boolean injected = false;

    public Hilt_ConversationActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
        super(inflate);
        // Registering here puts the listener in place before any context becomes available, so
        // injection runs ahead of later lifecycle work.
        registerInjectionListener();
    }


    @Override
    final public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that DefaultViewModelFactories
        // wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    public final void registerInjectionListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectIfNeeded();
                    }
                });
    }
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock, so two threads that both passed the first check
                // still create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ConversationActivityInjector) generatedComponent()).getBinding(UnsafeCasts.unsafeCast(this));
        }
    }

}
