/*
 * Builds EditModifiersPresenter objects through Dagger's Factory interface. It keeps one provider
 * for each constructor dependency. Each get() call asks the schedulers provider and then the menu
 * repository provider for a value, and newInstance passes both to the presenter constructor.
 * Because newInstance always calls the constructor, every get() returns a new presenter. Whether
 * its dependencies are shared between presenters depends on how each provider is bound.
 */
package com.telvavik.deliveryguru.ui.modifiers;

import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EditModifiersPresenter_Factory implements Factory<EditModifiersPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  public EditModifiersPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public EditModifiersPresenter get() {
    // Each provider is queried once per call, in the order of the constructor's parameters.
    return newInstance(appSchedulersProvider.get(), menuRepositoryProvider.get());
  }

  public static EditModifiersPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    return new EditModifiersPresenter_Factory(appSchedulersProvider, menuRepositoryProvider);
  }

  /**
   * Skips the providers entirely, which lets callers build a presenter from values they already
   * hold.
   */
  public static EditModifiersPresenter newInstance(AppSchedulers appSchedulers,
      MenuRepository menuRepository) {
    return new EditModifiersPresenter(appSchedulers, menuRepository);
  }
}
