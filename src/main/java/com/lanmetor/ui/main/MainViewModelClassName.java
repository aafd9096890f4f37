/*
 * Supplies the fully qualified MainViewModel class name as a fixed string.
 */
package com.lanmetor.ui.main;

public final class MainViewModelClassName {
  public static String get() {
    return "com.lanmetor.ui.main.MainViewModel";
  }
}
