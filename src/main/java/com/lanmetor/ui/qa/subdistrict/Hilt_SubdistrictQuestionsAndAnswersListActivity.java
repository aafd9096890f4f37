/*
 * Connects SubdistrictQuestionsAndAnswersListActivity to Hilt member injection. The constructor
 * passes the binding inflater to BaseViewBindingActivity and then registers a context listener.
 * When it fires, injectActivity asks generatedComponent for the activity component, created lazily
 * by getComponentManager under componentLock, and injects the concrete subclass through
 * SubdistrictQaListComponent. The injected flag keeps a second call from injecting again, and the
 * view model factory is wrapped so view models resolve through the same component.
 */
package com.lanmetor.ui.qa.subdistrict;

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

import subdistrictqa.SubdistrictQaListComponent;

public abstract class Hilt_SubdistrictQuestionsAndAnswersListActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Null until first needed; volatile so the unlocked null check in getComponentManager sees a
     * completely built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_SubdistrictQuestionsAndAnswersListActivity(Function1<? super LayoutInflater, ? extends VB> function1) {
        super(function1);
        this.componentLock = new Object();
        this.injected = false;
        // Last constructor step: the listener calls injectActivity, which depends on the two
        // fields set just above.
        registerOnContextAvailableListener();
    }

    // Injects the dependencies as soon as a context is attached.
    public final void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SubdistrictQuestionsAndAnswersListActivity.this.injectActivity();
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

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // The cast below relies on the runtime object being the
        // SubdistrictQuestionsAndAnswersListActivity subclass; the flag is raised first so repeats
        // return early.
        if (!this.injected) {
            this.injected = true;
            ((SubdistrictQaListComponent) generatedComponent()).injectSubdistrictQuestionsAndAnswersListActivity((SubdistrictQuestionsAndAnswersListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
