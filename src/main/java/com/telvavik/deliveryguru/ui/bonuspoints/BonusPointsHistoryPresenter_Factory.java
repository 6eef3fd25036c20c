/*
 * Builds a BonusPointsHistoryPresenter from four dependencies, each held by a provider: an auth
 * repository, a region settings interactor, schedulers and a bonus points repository. get resolves
 * all four on every call and hands them to newInstance, which calls the constructor, so each get
 * returns a new presenter.
 */
package com.telvavik.deliveryguru.ui.bonuspoints;

import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor;
import com.telvavik.deliveryguru.data.repositories.AuthRepository;
import com.telvavik.deliveryguru.data.repositories.BonusPointsRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusPointsHistoryPresenter_Factory implements Factory<BonusPointsHistoryPresenter> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<RegionSettingsInteractor> regionSettingsInteractorProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<BonusPointsRepository> bonusPointsRepositoryProvider;

  /**
   * Stores the four providers unresolved; none is asked for a value until get runs.
   */
  public BonusPointsHistoryPresenter_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<RegionSettingsInteractor> regionSettingsInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<BonusPointsRepository> bonusPointsRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.regionSettingsInteractorProvider = regionSettingsInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.bonusPointsRepositoryProvider = bonusPointsRepositoryProvider;
  }

  @Override
  public BonusPointsHistoryPresenter get() {
    // The four providers are asked left to right, auth repository first and bonus points
    // repository last; if one throws, the later ones are not called and no presenter is built.
    return newInstance(authRepositoryProvider.get(), regionSettingsInteractorProvider.get(), appSchedulersProvider.get(), bonusPointsRepositoryProvider.get());
  }

  public static BonusPointsHistoryPresenter_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RegionSettingsInteractor> regionSettingsInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<BonusPointsRepository> bonusPointsRepositoryProvider) {
    return new BonusPointsHistoryPresenter_Factory(authRepositoryProvider, regionSettingsInteractorProvider, appSchedulersProvider, bonusPointsRepositoryProvider);
  }

  /**
   * Builds a presenter straight from values, for callers that already hold all four objects.
   */
  public static BonusPointsHistoryPresenter newInstance(AuthRepository authRepository,
      RegionSettingsInteractor regionSettingsInteractor, AppSchedulers appSchedulers,
      BonusPointsRepository bonusPointsRepository) {
    return new BonusPointsHistoryPresenter(authRepository, regionSettingsInteractor, appSchedulers, bonusPointsRepository);
  }
}
