/*
 * Creates ShippingMethodValidator objects from an Android Context provider and a DialogsController
 * provider. Both are resolved only inside get(), the context first, and handed to newInstance, so
 * each call constructs a new validator.
 */
package com.telvavik.deliveryguru.ui.menu;

import android.content.Context;

import com.telvavik.deliveryguru.ui.dialogs.DialogsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingMethodValidator_Factory implements Factory<ShippingMethodValidator> {
  private final Provider<Context> contextProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  public ShippingMethodValidator_Factory(Provider<Context> contextProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    this.contextProvider = contextProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
  }

  @Override
  public ShippingMethodValidator get() {
    return newInstance(contextProvider.get(), dialogsControllerProvider.get());
  }

  public static ShippingMethodValidator_Factory create(Provider<Context> contextProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    return new ShippingMethodValidator_Factory(contextProvider, dialogsControllerProvider);
  }

  /**
   * Constructs a validator from values already in hand; the Context is whatever the context
   * provider is bound to, and nothing here limits it to an application or activity context.
   */
  public static ShippingMethodValidator newInstance(Context context,
      DialogsController dialogsController) {
    return new ShippingMethodValidator(context, dialogsController);
  }
}
