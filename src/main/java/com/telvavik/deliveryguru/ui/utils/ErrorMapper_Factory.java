/*
 * Creates ErrorMapper objects for Dagger, each built around the ResourceManager that the stored
 * provider returns when get runs.
 */
package com.telvavik.deliveryguru.ui.utils;

import com.telvavik.deliveryguru.utils.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorMapper_Factory implements Factory<ErrorMapper> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public ErrorMapper_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ErrorMapper get() {
    // This returns a fresh mapper on every call, because the factory stores only the provider and
    // never a built instance.
    return newInstance(resourceManagerProvider.get());
  }

  public static ErrorMapper_Factory create(Provider<ResourceManager> resourceManagerProvider) {
    return new ErrorMapper_Factory(resourceManagerProvider);
  }

  public static ErrorMapper newInstance(ResourceManager resourceManager) {
    return new ErrorMapper(resourceManager);
  }
}
