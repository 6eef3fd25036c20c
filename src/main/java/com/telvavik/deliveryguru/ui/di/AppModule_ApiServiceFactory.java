/*
 * Supplies ApiService from AppModule.INSTANCE.apiService with no inputs and null-checks the
 * result. The factory holds no state, so create always returns one shared factory, but each get
 * calls the module method again; any reuse of one ApiService is up to the module or the
 * component's scoping.
 */
package com.telvavik.deliveryguru.ui.di;

import com.telvavik.deliveryguru.data.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ApiServiceFactory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return apiService();
  }

  public static AppModule_ApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiService apiService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.apiService());
  }

  // The JVM creates INSTANCE, thread-safely, only when create first touches this holder class.
  private static final class InstanceHolder {
    private static final AppModule_ApiServiceFactory INSTANCE = new AppModule_ApiServiceFactory();
  }
}
