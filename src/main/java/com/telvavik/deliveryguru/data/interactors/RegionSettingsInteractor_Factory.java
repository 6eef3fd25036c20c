/*
 * Dagger factory for RegionSettingsInteractor, whose only dependency is the API service. get()
 * takes the current ApiService from its provider and builds a new interactor each time. create
 * wraps a provider, and newInstance takes the service directly.
 */
package com.telvavik.deliveryguru.data.interactors;

import com.telvavik.deliveryguru.data.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegionSettingsInteractor_Factory implements Factory<RegionSettingsInteractor> {
  private final Provider<ApiService> apiProvider;

  public RegionSettingsInteractor_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RegionSettingsInteractor get() {
    return newInstance(apiProvider.get());
  }

  public static RegionSettingsInteractor_Factory create(Provider<ApiService> apiProvider) {
    return new RegionSettingsInteractor_Factory(apiProvider);
  }

  public static RegionSettingsInteractor newInstance(ApiService api) {
    return new RegionSettingsInteractor(api);
  }
}
