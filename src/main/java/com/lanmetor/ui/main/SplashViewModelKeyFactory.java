/*
 * Returns the SplashViewModel class name through checkNotNullFromProvides, which rejects a null
 * value from its source.
 */
package com.lanmetor.ui.main;

import dagger.internal.Preconditions;

import app.inject.ViewModelRegistration;

public final class SplashViewModelKeyFactory implements ViewModelRegistration {
  public static String get() {
    return Preconditions.checkNotNullFromProvides(SplashViewModelClassName.get());
  }
}
