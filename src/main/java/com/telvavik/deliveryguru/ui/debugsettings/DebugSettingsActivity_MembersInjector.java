/*
 * Fills the resourceManager field of a DebugSettingsActivity that already exists, for activities
 * the framework constructs instead of Dagger. injectMembers takes a ResourceManager from the
 * stored provider and hands it to the static injectResourceManager, which assigns the field
 * directly. For that direct assignment to compile, the field must be reachable from this package.
 */
package com.telvavik.deliveryguru.ui.debugsettings;

import com.telvavik.deliveryguru.utils.ResourceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DebugSettingsActivity_MembersInjector implements MembersInjector<DebugSettingsActivity> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public DebugSettingsActivity_MembersInjector(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<DebugSettingsActivity> create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new DebugSettingsActivity_MembersInjector(resourceManagerProvider);
  }

  @Override
  public void injectMembers(DebugSettingsActivity instance) {
    // The provider is consulted again on every injection, so each activity gets whatever that
    // provider's scoping yields.
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  public static void injectResourceManager(DebugSettingsActivity instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
