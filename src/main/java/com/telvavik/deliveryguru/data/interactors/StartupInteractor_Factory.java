/*
 * Dagger factory for StartupInteractor that holds one provider for each of its four constructor
 * dependencies. Each get() resolves all four providers in constructor order and returns a new
 * StartupInteractor. create only stores the providers, so nothing is resolved until get() runs.
 * newInstance skips the providers for callers that already hold the dependencies.
 */
package com.telvavik.deliveryguru.data.interactors;

import com.telvavik.deliveryguru.data.api.ApiService;
import com.telvavik.deliveryguru.data.repositories.FeedbackRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.utils.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartupInteractor_Factory implements Factory<StartupInteractor> {
  private final Provider<ApiService> apiProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public StartupInteractor_Factory(Provider<ApiService> apiProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.apiProvider = apiProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public StartupInteractor get() {
    // Every provider is asked once per call, so an unscoped provider hands each new interactor its
    // own new dependency.
    return newInstance(apiProvider.get(), regionRepositoryProvider.get(), feedbackRepositoryProvider.get(), resourceManagerProvider.get());
  }

  public static StartupInteractor_Factory create(Provider<ApiService> apiProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new StartupInteractor_Factory(apiProvider, regionRepositoryProvider, feedbackRepositoryProvider, resourceManagerProvider);
  }

  public static StartupInteractor newInstance(ApiService api, RegionRepository regionRepository,
      FeedbackRepository feedbackRepository, ResourceManager resourceManager) {
    // Plain constructor call with no checks; the arguments are passed through as given, including
    // null.
    return new StartupInteractor(api, regionRepository, feedbackRepository, resourceManager);
  }
}
