/*
 * Supplies MyQuestionsFragment with a Hilt component. A FragmentComponentManager is created once
 * and read by generatedComponent. A context wrapper is returned from getContext and used for
 * inflation, and the default view model factory is handed to Hilt. onAttach builds the wrapper and
 * then calls inject, which casts the component to MyQuestionsFragmentInjector and injects the
 * fragment at most once.
 */
package ui.myquestions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * Base for MyQuestionsFragment: its view models come from the Hilt component. Injection happens in
 * onAttach, and inject() casts this to MyQuestionsFragment.
 */
public abstract class Hilt_MyQuestionsFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a second inject() from the other onAttach overload does nothing.
     */
    public boolean injected = false;

    public Hilt_MyQuestionsFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Before attach super.getContext() is null, and unless the fix is disabled this returns
        // null instead of building a wrapper around it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    private void initComponentContext() {
        // The wrapper and the fix flag are computed once, from the first attached context, and
        // kept for later calls.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt's fragment factory, which then builds this fragment's
        // view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((MyQuestionsFragmentInjector) generatedComponent()).injectMyQuestionsFragment((MyQuestionsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated by this fragment also get a context wrapped around its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a different activity than the one the wrapper was built on fails this
        // check, because the component stays tied to the first one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
