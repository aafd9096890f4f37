/*
 * Serves as the Hilt base of the video list player. It passes the binding inflater to
 * BaseViewBindingActivity and builds its activity component on first use. A context-available
 * listener injects the subclass's fields exactly once. View models are resolved through a factory
 * that wraps the default one, so they come from the same component.
 */
package com.lanmetor.ui.video;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityVideoListPlayerBinding;

import com.lanmetor.base.BaseViewBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

import videoinjection.VideoListPlayerActivityInjector;

/**
 * Hilt base of VideoListPlayerActivity: owns its activity component, injects it once a context
 * arrives, and hands view models the component's factory.
 */
public abstract class Hilt_VideoListPlayerActivity extends BaseViewBindingActivity<ActivityVideoListPlayerBinding> implements GeneratedComponentManager<Object> {
    /**
     * Created lazily in generatedComponent(); volatile so a thread that skips the lock sees a
     * complete manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject() so that fields are filled on the first context callback only.
     */
    private boolean injected = false;

    /**
     * The inflater goes straight to the parent, which owns the binding; this class only adds
     * injection.
     */
    public Hilt_VideoListPlayerActivity(Function1<? super LayoutInflater, ActivityVideoListPlayerBinding> inflate) {
        super(inflate);
        // Injection is hooked to the moment the activity gets a context, before onCreate runs in
        // the subclass.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentLock is taken only while no manager exists, and the
        // second check stops a racing thread from replacing one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // All callers share the component of that one manager.
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's view model factory is placed over the default factory from super.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * This casts itself to VideoListPlayerActivity, so the concrete subclass must be that type.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((VideoListPlayerActivityInjector) generatedComponent()).injectVideoListPlayerActivity(UnsafeCasts.<VideoListPlayerActivity>unsafeCast(this));
        }
    }
}
