/*
 * Fills three fields of an ItemDetailFragment that already exists: presenter, cartManager and
 * dialogsController. injectMembers asks each provider for a value in a fixed order and passes it
 * to the matching static inject method. Each of those methods assigns the field directly, so the
 * fields must be visible to this package rather than private. The static helpers can also be
 * called one at a time to set a single field.
 */
package com.telvavik.deliveryguru.ui.dish;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.ui.dialogs.DialogsController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ItemDetailFragment_MembersInjector implements MembersInjector<ItemDetailFragment> {
  private final Provider<ItemDetailFragmentPresenter> presenterProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  public ItemDetailFragment_MembersInjector(Provider<ItemDetailFragmentPresenter> presenterProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
  }

  public static MembersInjector<ItemDetailFragment> create(
      Provider<ItemDetailFragmentPresenter> presenterProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    return new ItemDetailFragment_MembersInjector(presenterProvider, cartManagerProvider, dialogsControllerProvider);
  }

  @Override
  public void injectMembers(ItemDetailFragment instance) {
    // The order is presenter, then cart manager, then dialogs controller. If a provider throws,
    // the calls after it do not run and those fields keep their earlier values.
    injectPresenter(instance, presenterProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectDialogsController(instance, dialogsControllerProvider.get());
  }

  public static void injectPresenter(ItemDetailFragment instance,
      ItemDetailFragmentPresenter presenter) {
    // A plain field write with no null check, so a null from the provider is stored as is and any
    // earlier value is overwritten.
    instance.presenter = presenter;
  }

  public static void injectCartManager(ItemDetailFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectDialogsController(ItemDetailFragment instance,
      DialogsController dialogsController) {
    instance.dialogsController = dialogsController;
  }
}
