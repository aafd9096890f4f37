package com.lanmetor.ui.main;

import dagger.internal.Preconditions;

import qf.a_2;

public final class MainViewModelKeyFactory implements a_2 {
  public static String get() {
    // The key is the same string that MainViewModelClassName returns.
    return Preconditions.c(MainViewModelClassName.get());
  }
}
