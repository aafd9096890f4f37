/*
 * Supplies the fully qualified SplashViewModel class name as a fixed string.
 */
package com.lanmetor.ui.main;

public final class SplashViewModelClassName {
  public static String get() {
    return "com.lanmetor.ui.main.SplashViewModel";
  }
}
