/*
 * Injects SubletShareDialog through a Hilt fragment component when the dialog attaches. onAttach
 * builds a context wrapper around the base context, then injects once. getContext returns that
 * wrapper, and the layout inflater is rebuilt around a wrapped context. The component manager is
 * created lazily under a lock. The flag for the getContext fix is read when the wrapper is first
 * built, and it decides whether getContext returns null once no base context is present.
 */
package com.lanmetor.ui.sublet.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lanmetor.base.BaseViewBindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

import subletlistinjection.SubletShareDialog_GeneratedInjector;

public abstract class Hilt_SubletShareDialog<VB extends ViewBinding> extends BaseViewBindingDialogFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Created by the first getComponentContext call and kept from then on; getContext returns it.
     */
    public ContextWrapper componentContext;
    /**
     * Still false before the first attach, so getContext returns null until then.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SubletShareDialog(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        // No listener is registered; onAttach handles injection for this fragment.
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Created lazily with double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    // Without an attached base context this returns null, unless the context fix is disabled.
    @Override
    public Context getContext() {
        // With the fix disabled and no base context after a detach, execution continues and
        // returns the wrapper from the first attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Returns nothing; it only makes sure componentContext has been filled.
        this.getComponentContext();
        return this.componentContext;
    }

    public final void getComponentContext() {
        // Only the first call builds the wrapper, so later attaches keep the context captured
        // then.
        if (this.componentContext == null) {
            // Uses super.getContext() so that the override above is not re-entered while the
            // wrapper is being built.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is kept as the delegate of the fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set first, so the second onAttach overload and any re-attach do not
            // inject again.
            this.injected = true;
            ((SubletShareDialog_GeneratedInjector) this.generatedComponent()).injectSubletShareDialog((SubletShareDialog) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated through this inflater receive the fragment-wrapped context, not the plain
        // one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Context context) {
        // The superclass attaches first so that a base context exists for getComponentContext.
        super.onAttach(context);
        this.getComponentContext();
        // The null check on the wrapper and the injected flag make a second onAttach overload a
        // no-op.
        this.inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because the wrapper is null. A later attach to a different
        // activity fails, since the stored wrapper still resolves to the first one.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.getComponentContext();
        this.inject();
    }
}
