/*
 * Builds AddressSearchPresenter instances for Dagger from three providers: app schedulers, the
 * region repository and the geocoder repository. The constructor or create stores those providers,
 * and each get call pulls one value from every provider and passes them to newInstance, which
 * calls the presenter constructor directly. Providers are resolved on each get, so whether
 * presenters share repositories depends on how those providers are scoped elsewhere.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.search_address;

import com.telvavik.deliveryguru.data.repositories.GeoCoderRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddressSearchPresenter_Factory implements Factory<AddressSearchPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<GeoCoderRepository> geoCoderRepositoryProvider;

  public AddressSearchPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<GeoCoderRepository> geoCoderRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.geoCoderRepositoryProvider = geoCoderRepositoryProvider;
  }

  @Override
  public AddressSearchPresenter get() {
    // Resolves the providers in constructor-argument order, and nothing is cached here, so every
    // call yields a new presenter.
    return newInstance(appSchedulersProvider.get(), regionRepositoryProvider.get(), geoCoderRepositoryProvider.get());
  }

  public static AddressSearchPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<GeoCoderRepository> geoCoderRepositoryProvider) {
    return new AddressSearchPresenter_Factory(appSchedulersProvider, regionRepositoryProvider, geoCoderRepositoryProvider);
  }

  // Lets a caller that already holds the three dependencies build a presenter without going
  // through providers.
  public static AddressSearchPresenter newInstance(AppSchedulers appSchedulers,
      RegionRepository regionRepository, GeoCoderRepository geoCoderRepository) {
    return new AddressSearchPresenter(appSchedulers, regionRepository, geoCoderRepository);
  }
}
