/*
 * Builds a NavigationActivityPresenter from an AppSchedulers and a RegionRepository held by
 * providers. Each get call fetches both values and passes them through newInstance to the
 * constructor, so every call returns a new presenter.
 */
package com.telvavik.deliveryguru.ui.base;

import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationActivityPresenter_Factory implements Factory<NavigationActivityPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  public NavigationActivityPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public NavigationActivityPresenter get() {
    // Arguments are evaluated left to right, so the schedulers provider is asked before the region
    // repository provider.
    return newInstance(appSchedulersProvider.get(), regionRepositoryProvider.get());
  }

  public static NavigationActivityPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    return new NavigationActivityPresenter_Factory(appSchedulersProvider, regionRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both objects build the presenter without any providers.
   */
  public static NavigationActivityPresenter newInstance(AppSchedulers appSchedulers,
      RegionRepository regionRepository) {
    return new NavigationActivityPresenter(appSchedulers, regionRepository);
  }
}
