/*
 * Gives a view-binding dialog fragment, which must be a DatePickerDialog, its injected
 * dependencies. On attach it first wraps the base context through FragmentComponentManager and
 * then calls inject(). inject() builds the manager lazily under componentLock, casts its component
 * to DatePickerDialogInjector and passes this instance in, once per instance. getContext() returns
 * the wrapper, and the layout inflater is wrapped as well. View models come from the Hilt fragment
 * factory.
 */
package com.lanmetor.ui.date;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lanmetor.base.BaseViewBindingDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import datepicker.DatePickerDialogInjector;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_DatePickerDialog<VB extends ViewBinding> extends BaseViewBindingDialogFragment<VB>
        implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    /**
     * Read when the wrapper is built. When it is true, getContext() goes on returning an existing
     * wrapper after detach instead of null.
     */
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_DatePickerDialog(@NonNull Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    @NonNull
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @NonNull
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The check is repeated under the lock so two threads that both saw null cannot
                // build two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Used By {@link #componentManager} To Get The {@link FragmentComponentManager} */
    @NonNull
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Wraps the base context once so injection and getContext() share it
    public final void initContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // Set before injecting. Both onAttach overloads call inject(), so this flag lets only
            // the first call inject.
            injected = true;
            ((DatePickerDialogInjector) generatedComponent()).injectDatePickerDialog((DatePickerDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        // When the fragment is detached and the fix is active, this returns null, as a plain
        // Fragment would, instead of a wrapper around a context the fragment no longer has.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextIfNeeded();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        // Fragment.onAttach(Context) calls the deprecated onAttach(Activity) when an activity
        // hosts the fragment, so both overrides run. The null check and the injected flag turn the
        // second pass into a no-op.
        super.onAttach(context);
        initContextIfNeeded();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Each inflater request wraps the context of the super inflater for this fragment, so
        // inflated views resolve through the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @CallSuper
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a first attach the wrapper is still null here, because super.onAttach(context)
        // reaches this overload before initContextIfNeeded runs. On a re-attach, the wrapper's
        // activity must match the new activity, or IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        inject();
    }
}
