/*
 * Base activity that adds Hilt injection to a view-binding activity. The constructor registers a
 * context-available listener that injects the ConversationActivity subclass through
 * ConversationActivityComponent. That component comes from a lazily created
 * ActivityComponentManager. ViewModels are served by Hilt's activity factory, which wraps the
 * default one.
 */
package com.lanmetor.im.conversation;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lanmetor.base.BaseViewBindingActivity;

import components.ConversationActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_ConversationActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked check in componentManager never sees a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ConversationActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
        // Registered during construction so the listener is in place before the activity's context
        // becomes available.
        addContextAvailableListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void addContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // This may fire more than once over the activity's life; the injected flag inside
                // inject limits injection to the first call.
                Hilt_ConversationActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check keeps two threads from creating separate managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the creation behavior.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Flag set before the component call, so repeated listener callbacks cannot inject
            // twice.
            injected = true;
            ((ConversationActivityComponent) generatedComponent()).injectConversationActivity(
                    UnsafeCasts.<ConversationActivity>unsafeCast(this));
        }
    }
}
