/*
 * Declares the one method through which an injector component fills the fields of an
 * AddressSearchActivity.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.search_address;

public interface AddressSearchActivity_GeneratedInjector {
  void injectAddressSearchActivity(AddressSearchActivity addressSearchActivity);
}
