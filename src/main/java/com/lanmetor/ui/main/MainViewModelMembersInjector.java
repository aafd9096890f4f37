/*
 * Sets the database field of an existing MainViewModel from a database the caller supplies.
 */
package com.lanmetor.ui.main;

import com.lanmetor.db.AreaSubwayDatabase;

public final class MainViewModelMembersInjector {
  public static void injectAreaSubwayDatabase(MainViewModel instance,
      AreaSubwayDatabase areaSubwayDatabase) {
    instance.areaSubwayDatabase = areaSubwayDatabase;
  }
}
