/*
 * Builds PaymentMethodPresenter instances for Dagger from three providers: schedulers, region
 * repository and API service, passed to the constructor in that order.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod;

import com.telvavik.deliveryguru.data.api.ApiService;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodPresenter_Factory implements Factory<PaymentMethodPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<ApiService> apiProvider;

  public PaymentMethodPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<RegionRepository> regionRepositoryProvider, Provider<ApiService> apiProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Each call asks all three providers again and constructs a new presenter. Reuse across calls
   * happens only if the providers themselves return the same objects.
   */
  @Override
  public PaymentMethodPresenter get() {
    return newInstance(appSchedulersProvider.get(), regionRepositoryProvider.get(), apiProvider.get());
  }

  public static PaymentMethodPresenter_Factory create(Provider<AppSchedulers> appSchedulersProvider,
      Provider<RegionRepository> regionRepositoryProvider, Provider<ApiService> apiProvider) {
    return new PaymentMethodPresenter_Factory(appSchedulersProvider, regionRepositoryProvider, apiProvider);
  }

  /**
   * Lets code that already holds the dependencies build a presenter without providers; the
   * argument order must match the presenter's constructor.
   */
  public static PaymentMethodPresenter newInstance(AppSchedulers appSchedulers,
      RegionRepository regionRepository, ApiService api) {
    return new PaymentMethodPresenter(appSchedulers, regionRepository, api);
  }
}
