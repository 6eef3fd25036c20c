/*
 * Supplies CardPaymentPresenter instances to Dagger from three providers: app schedulers, an order
 * repository and an API service. The constructor and create only store the providers, so nothing
 * is resolved until get runs. get then pulls one value from each provider and hands them to
 * newInstance, which calls the presenter constructor.
 */
package com.telvavik.deliveryguru.ui.cardpayment;

import com.telvavik.deliveryguru.data.api.ApiService;
import com.telvavik.deliveryguru.data.repositories.OrderRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardPaymentPresenter_Factory implements Factory<CardPaymentPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ApiService> apiProvider;

  public CardPaymentPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<ApiService> apiProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CardPaymentPresenter get() {
    // Each call asks every provider again and builds a new presenter, so whether the dependencies
    // are shared between presenters depends on how the providers are scoped.
    return newInstance(appSchedulersProvider.get(), orderRepositoryProvider.get(), apiProvider.get());
  }

  public static CardPaymentPresenter_Factory create(Provider<AppSchedulers> appSchedulersProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<ApiService> apiProvider) {
    return new CardPaymentPresenter_Factory(appSchedulersProvider, orderRepositoryProvider, apiProvider);
  }

  /**
   * Static, so a caller holding resolved values can build a presenter without providers; the
   * argument order must match the CardPaymentPresenter constructor.
   */
  public static CardPaymentPresenter newInstance(AppSchedulers appSchedulers,
      OrderRepository orderRepository, ApiService api) {
    return new CardPaymentPresenter(appSchedulers, orderRepository, api);
  }
}
