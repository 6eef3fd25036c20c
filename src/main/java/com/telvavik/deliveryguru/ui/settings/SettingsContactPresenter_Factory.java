/*
 * Creates SettingsContactPresenter objects for Dagger from a single AuthRepository provider. get
 * reads the provider once per call and passes the result to newInstance, which invokes the
 * presenter constructor.
 */
package com.telvavik.deliveryguru.ui.settings;

import com.telvavik.deliveryguru.data.repositories.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsContactPresenter_Factory implements Factory<SettingsContactPresenter> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public SettingsContactPresenter_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SettingsContactPresenter get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static SettingsContactPresenter_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    // Does the same as the public constructor: the provider is stored and not called until get
    // runs.
    return new SettingsContactPresenter_Factory(authRepositoryProvider);
  }

  public static SettingsContactPresenter newInstance(AuthRepository authRepository) {
    return new SettingsContactPresenter(authRepository);
  }
}
