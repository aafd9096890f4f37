/*
 * Assigns the application and repository fields of a SplashActivity, with one static method per
 * field; the two methods are independent and can run in either order.
 */
package com.lanmetor.ui.main;

import com.lanmetor.ZfjApplication;

import app.repository.Repository;

public final class SplashActivity_MembersInjector {
  public static void injectApplication(SplashActivity instance, ZfjApplication application) {
    instance.application = application;
  }

  public static void injectRepository(SplashActivity instance, Repository repository) {
    instance.repository = repository;
  }
}
