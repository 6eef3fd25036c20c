/*
 * Sets a MenuFragment's presenter and dialogsController fields from two Dagger providers.
 * injectMembers resolves the presenter first and then the dialogs controller. Each value goes
 * through a public static helper that writes the field directly.
 */
package com.telvavik.deliveryguru.ui.menu;

import com.telvavik.deliveryguru.ui.dialogs.DialogsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuFragmentPresenter> presenterProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  public MenuFragment_MembersInjector(Provider<MenuFragmentPresenter> presenterProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<MenuFragmentPresenter> presenterProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    return new MenuFragment_MembersInjector(presenterProvider, dialogsControllerProvider);
  }

  /**
   * Calls get() anew on each injection; when the presenter provider is a
   * MenuFragmentPresenter_Factory, each injected fragment gets a new presenter.
   */
  @Override
  public void injectMembers(MenuFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDialogsController(instance, dialogsControllerProvider.get());
  }

  /**
   * Writes the field without a null check, so a null presenter is stored as is; a null instance
   * throws NullPointerException.
   */
  public static void injectPresenter(MenuFragment instance, MenuFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogsController(MenuFragment instance,
      DialogsController dialogsController) {
    instance.dialogsController = dialogsController;
  }
}
