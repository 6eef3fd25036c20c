/*
 * Supplies DeliveryAddressPresenter instances for Dagger; since the presenter needs no
 * dependencies, one shared factory object serves every caller.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping;

import dagger.internal.Factory;

public final class DeliveryAddressPresenter_Factory implements Factory<DeliveryAddressPresenter> {
  @Override
  public DeliveryAddressPresenter get() {
    return newInstance();
  }

  public static DeliveryAddressPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryAddressPresenter newInstance() {
    return new DeliveryAddressPresenter();
  }

  /**
   * Class initialization runs once, so every create() returns this same INSTANCE. get() still
   * builds a new presenter each call.
   */
  private static final class InstanceHolder {
    private static final DeliveryAddressPresenter_Factory INSTANCE = new DeliveryAddressPresenter_Factory();
  }
}
