/*
 * Supplies AuthApi from AppModule.authApi. The factory keeps no instance of its own, so each get
 * calls the module again.
 */
package com.telvavik.deliveryguru.ui.di;

import com.telvavik.deliveryguru.data.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_AuthApiFactory implements Factory<AuthApi> {
  @Override
  public AuthApi get() {
    return authApi();
  }

  public static AppModule_AuthApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthApi authApi() {
    // Throws when the module returns null rather than handing null on to a dependent.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.authApi());
  }

  private static final class InstanceHolder {
    /**
     * Created on first use of create, through the class-holder idiom.
     */
    private static final AppModule_AuthApiFactory INSTANCE = new AppModule_AuthApiFactory();
  }
}
