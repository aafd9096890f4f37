/*
 * Connects SmartFindHouseActivity to Hilt member injection. The constructor forwards the binding
 * inflater to BaseViewBindingActivity and registers a context listener through a private helper.
 * The listener calls injectActivity, which fetches the activity component via generatedComponent
 * and injects the concrete subclass through SmartFindHouseComponent. getComponentManager creates
 * the backing ActivityComponentManager lazily under componentLock, injected keeps injection from
 * repeating, and the view model factory is wrapped so view models resolve through the same
 * component.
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

import ui.adapter.SmartFindHouseComponent;

public abstract class Hilt_SmartFindHouseActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Null until getComponentManager first runs; volatile so a non-null read sees the finished
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_SmartFindHouseActivity(Function1<? super LayoutInflater, ? extends VB> function1) {
        super(function1);
        this.componentLock = new Object();
        this.injected = false;
        // Runs after componentLock and injected are set, because the listener's injectActivity
        // relies on both.
        registerOnContextAvailableListener();
    }

    // Injects the dependencies as soon as a context is attached.
    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SmartFindHouseActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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

    /**
     * Overridable hook invoked only from getComponentManager while holding componentLock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // Set before injecting, so a repeated call returns without injecting again.
        if (!this.injected) {
            this.injected = true;
            ((SmartFindHouseComponent) generatedComponent()).injectSmartFindHouseActivity((SmartFindHouseActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
