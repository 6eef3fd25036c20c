/*
 * Builds CartViewPresenter instances for Dagger from three providers: a CartManager, AppSchedulers
 * and a Lifecycle. create wraps the providers in a factory. get pulls a value from each provider
 * on every call and passes them, in that order, to newInstance, which calls the presenter's
 * constructor directly.
 */
package com.telvavik.deliveryguru.ui.widget.cartview;

import androidx.lifecycle.Lifecycle;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartViewPresenter_Factory implements Factory<CartViewPresenter> {
  private final Provider<CartManager> cartManagerProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public CartViewPresenter_Factory(Provider<CartManager> cartManagerProvider,
      Provider<AppSchedulers> appSchedulersProvider, Provider<Lifecycle> lifecycleProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public CartViewPresenter get() {
    // Each call queries all three providers again, so whether two presenters share dependencies
    // depends on how those providers are scoped.
    return newInstance(cartManagerProvider.get(), appSchedulersProvider.get(), lifecycleProvider.get());
  }

  public static CartViewPresenter_Factory create(Provider<CartManager> cartManagerProvider,
      Provider<AppSchedulers> appSchedulersProvider, Provider<Lifecycle> lifecycleProvider) {
    return new CartViewPresenter_Factory(cartManagerProvider, appSchedulersProvider, lifecycleProvider);
  }

  public static CartViewPresenter newInstance(CartManager cartManager,
      AppSchedulers appSchedulers, Lifecycle lifecycle) {
    return new CartViewPresenter(cartManager, appSchedulers, lifecycle);
  }
}
