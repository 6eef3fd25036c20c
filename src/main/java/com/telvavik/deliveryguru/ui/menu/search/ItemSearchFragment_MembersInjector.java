/*
 * Fills an ItemSearchFragment's presenter, cart manager and dialogs controller fields from Dagger
 * providers. The constructor or create stores the three providers. injectMembers then asks each
 * provider for an instance and passes it to the matching static setter, in the order presenter,
 * cart manager, dialogs controller. The setters write straight into the fragment's fields, so
 * those fields cannot be private.
 */
package com.telvavik.deliveryguru.ui.menu.search;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.ui.dialogs.DialogsController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ItemSearchFragment_MembersInjector implements MembersInjector<ItemSearchFragment> {
  private final Provider<ItemSearchPresenter> presenterProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  public ItemSearchFragment_MembersInjector(Provider<ItemSearchPresenter> presenterProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
  }

  public static MembersInjector<ItemSearchFragment> create(
      Provider<ItemSearchPresenter> presenterProvider, Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    return new ItemSearchFragment_MembersInjector(presenterProvider, cartManagerProvider, dialogsControllerProvider);
  }

  @Override
  public void injectMembers(ItemSearchFragment instance) {
    // Each provider is queried anew on every injectMembers call; whether that yields a new or
    // shared instance depends on how the binding is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectDialogsController(instance, dialogsControllerProvider.get());
  }

  // Static, so a caller that already holds a presenter can set this one field without going
  // through a provider.
  public static void injectPresenter(ItemSearchFragment instance, ItemSearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCartManager(ItemSearchFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectDialogsController(ItemSearchFragment instance,
      DialogsController dialogsController) {
    instance.dialogsController = dialogsController;
  }
}
