/*
 * Returns the MainViewModel class name through checkNotNullFromProvides, which rejects a null
 * value from its source.
 */
package com.lanmetor.ui.main;

import dagger.internal.Preconditions;

import app.inject.ViewModelRegistration;

public final class MainViewModelKeyFactory implements ViewModelRegistration {
  public static String get() {
    return Preconditions.checkNotNullFromProvides(MainViewModelClassName.get());
  }
}
