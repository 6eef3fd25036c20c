/*
 * Builds SplashPresenter objects for Dagger from seven providers: schedulers, a
 * RegionSettingsInteractor, the geo-zone, order and region repositories, the cart manager and the
 * startup interactor. The providers are stored at construction and resolved only in get. get reads
 * each provider once and passes the results, in constructor order, through newInstance. create is
 * the static way to build the factory.
 */
package com.telvavik.deliveryguru.ui.splash;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor;
import com.telvavik.deliveryguru.data.interactors.StartupInteractor;
import com.telvavik.deliveryguru.data.repositories.GeoZoneRepository;
import com.telvavik.deliveryguru.data.repositories.OrderRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  /**
   * Supplies the RegionSettingsInteractor passed as the presenter's second constructor argument.
   */
  private final Provider<RegionSettingsInteractor> bonusPointsInteractorProvider;

  private final Provider<GeoZoneRepository> geoZoneRepositoryProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<StartupInteractor> startupInteractorProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  /**
   * Keeps the providers unresolved. The parameter order here, ending with the region repository,
   * is the same order that get and newInstance use.
   */
  public SplashPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<RegionSettingsInteractor> bonusPointsInteractorProvider,
      Provider<GeoZoneRepository> geoZoneRepositoryProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<StartupInteractor> startupInteractorProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.bonusPointsInteractorProvider = bonusPointsInteractorProvider;
    this.geoZoneRepositoryProvider = geoZoneRepositoryProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.startupInteractorProvider = startupInteractorProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public SplashPresenter get() {
    // Calls get once on each provider per call, in constructor order. An exception from any
    // provider stops construction and reaches the caller.
    return newInstance(appSchedulersProvider.get(), bonusPointsInteractorProvider.get(), geoZoneRepositoryProvider.get(), cartManagerProvider.get(), orderRepositoryProvider.get(), startupInteractorProvider.get(), regionRepositoryProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<AppSchedulers> appSchedulersProvider,
      Provider<RegionSettingsInteractor> bonusPointsInteractorProvider,
      Provider<GeoZoneRepository> geoZoneRepositoryProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<StartupInteractor> startupInteractorProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    return new SplashPresenter_Factory(appSchedulersProvider, bonusPointsInteractorProvider, geoZoneRepositoryProvider, cartManagerProvider, orderRepositoryProvider, startupInteractorProvider, regionRepositoryProvider);
  }

  /**
   * Takes ready dependencies, so a SplashPresenter can be built without providers. Its parameter
   * order must stay in step with the SplashPresenter constructor, because get routes every call
   * through here.
   */
  public static SplashPresenter newInstance(AppSchedulers appSchedulers,
      RegionSettingsInteractor bonusPointsInteractor, GeoZoneRepository geoZoneRepository,
      CartManager cartManager, OrderRepository orderRepository,
      StartupInteractor startupInteractor, RegionRepository regionRepository) {
    return new SplashPresenter(appSchedulers, bonusPointsInteractor, geoZoneRepository, cartManager, orderRepository, startupInteractor, regionRepository);
  }
}
