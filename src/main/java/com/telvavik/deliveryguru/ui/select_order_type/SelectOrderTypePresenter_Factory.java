/*
 * Supplies SelectOrderTypePresenter objects to Dagger by combining ten providers: schedulers, the
 * geo-zone, region, geocoder and restaurant repositories, the cart manager, a resource manager,
 * the region-settings and startup interactors, and the location provider. The constructor only
 * stores the providers, so nothing is resolved until get runs. Each get call pulls one value from
 * every provider and passes them through newInstance to the presenter constructor. create is the
 * static way to wrap the providers in a factory.
 */
package com.telvavik.deliveryguru.ui.select_order_type;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor;
import com.telvavik.deliveryguru.data.interactors.StartupInteractor;
import com.telvavik.deliveryguru.data.repositories.GeoCoderRepository;
import com.telvavik.deliveryguru.data.repositories.GeoZoneRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.data.repositories.RestaurantRepository;
import com.telvavik.deliveryguru.utils.AppLocationProvider;
import com.telvavik.deliveryguru.utils.AppSchedulers;
import com.telvavik.deliveryguru.utils.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectOrderTypePresenter_Factory implements Factory<SelectOrderTypePresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<GeoZoneRepository> geoZoneRepositoryProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<GeoCoderRepository> geoCoderRepositoryProvider;

  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<RegionSettingsInteractor> regionSettingsInteractorProvider;

  private final Provider<StartupInteractor> startupInteractorProvider;

  private final Provider<AppLocationProvider> appLocationProvider;

  /**
   * Stores the providers without calling them, so building the factory does not force any
   * dependency to be created. No provider is checked for null here, so a null one only fails once
   * get reaches it.
   */
  public SelectOrderTypePresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<GeoZoneRepository> geoZoneRepositoryProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<GeoCoderRepository> geoCoderRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RegionSettingsInteractor> regionSettingsInteractorProvider,
      Provider<StartupInteractor> startupInteractorProvider,
      Provider<AppLocationProvider> appLocationProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.geoZoneRepositoryProvider = geoZoneRepositoryProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.geoCoderRepositoryProvider = geoCoderRepositoryProvider;
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.regionSettingsInteractorProvider = regionSettingsInteractorProvider;
    this.startupInteractorProvider = startupInteractorProvider;
    this.appLocationProvider = appLocationProvider;
  }

  @Override
  public SelectOrderTypePresenter get() {
    // Resolves the providers left to right in the presenter constructor's parameter order, from
    // the schedulers to the location provider. If any provider's get throws, the exception leaves
    // this call and no presenter is built.
    return newInstance(appSchedulersProvider.get(), geoZoneRepositoryProvider.get(), cartManagerProvider.get(), regionRepositoryProvider.get(), geoCoderRepositoryProvider.get(), restaurantRepositoryProvider.get(), resourceManagerProvider.get(), regionSettingsInteractorProvider.get(), startupInteractorProvider.get(), appLocationProvider.get());
  }

  /**
   * Does the same as the public constructor. The ten arguments must arrive in the order the
   * constructor lists them.
   */
  public static SelectOrderTypePresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<GeoZoneRepository> geoZoneRepositoryProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<GeoCoderRepository> geoCoderRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RegionSettingsInteractor> regionSettingsInteractorProvider,
      Provider<StartupInteractor> startupInteractorProvider,
      Provider<AppLocationProvider> appLocationProvider) {
    return new SelectOrderTypePresenter_Factory(appSchedulersProvider, geoZoneRepositoryProvider, cartManagerProvider, regionRepositoryProvider, geoCoderRepositoryProvider, restaurantRepositoryProvider, resourceManagerProvider, regionSettingsInteractorProvider, startupInteractorProvider, appLocationProvider);
  }

  /**
   * Builds a presenter directly from resolved dependencies, and get delegates here so construction
   * happens in one place. Any change to the presenter constructor's parameters must be mirrored in
   * this signature, in get, in create and in the constructor above.
   */
  public static SelectOrderTypePresenter newInstance(AppSchedulers appSchedulers,
      GeoZoneRepository geoZoneRepository, CartManager cartManager,
      RegionRepository regionRepository, GeoCoderRepository geoCoderRepository,
      RestaurantRepository restaurantRepository, ResourceManager resourceManager,
      RegionSettingsInteractor regionSettingsInteractor, StartupInteractor startupInteractor,
      AppLocationProvider appLocationProvider) {
    return new SelectOrderTypePresenter(appSchedulers, geoZoneRepository, cartManager, regionRepository, geoCoderRepository, restaurantRepository, resourceManager, regionSettingsInteractor, startupInteractor, appLocationProvider);
  }
}
