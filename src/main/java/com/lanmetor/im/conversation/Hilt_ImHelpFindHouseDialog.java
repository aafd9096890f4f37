/*
 * Base dialog fragment that adds Hilt injection to a view-binding dialog. On attach it builds a
 * context wrapper for this fragment and injects the ImHelpFindHouseDialog subclass once through
 * ImHelpFindHouseDialogComponent. That component comes from a lazily created
 * FragmentComponentManager. Views are inflated, and getContext answers, with that wrapped context,
 * and ViewModels come from Hilt's fragment factory. The wrapper depends on super.onAttach having
 * already run.
 */
package com.lanmetor.im.conversation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lanmetor.base.BaseViewBindingDialogFragment;

import components.ImHelpFindHouseDialogComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_ImHelpFindHouseDialog<VB extends ViewBinding> extends BaseViewBindingDialogFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach. After that, getContext and the attach check use it.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Volatile so that the unlocked read in componentManager sees a manager published fully by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ImHelpFindHouseDialog(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The first null check avoids locking after creation. The second check, under the lock,
     * ensures only one manager is ever stored.
     */
    public final FragmentComponentManager componentManager() {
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
     * Note: this is called only once by {@link #componentManager()} under a lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void setupContextWrapper() {
        if (contextWrapper == null) {
            // Must call super.getContext(): calling this class's getContext would re-enter this
            // method before contextWrapper is set.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // Set first so that the two onAttach overloads, which both call this, inject only
            // once.
            injected = true;
            ((ImHelpFindHouseDialogComponent) generatedComponent()).injectImHelpFindHouseDialog(
                    UnsafeCasts.<ImHelpFindHouseDialog>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null. After detach it returns null only when the fix flag is
        // false; otherwise the stale wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        setupContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Return an @HiltViewModel-annotated ViewModel factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity fails, because an existing wrapper must resolve to
        // the activity now passed in.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupContextWrapper();
        inject();
    }
}
