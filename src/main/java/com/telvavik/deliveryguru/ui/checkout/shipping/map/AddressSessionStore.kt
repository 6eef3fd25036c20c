/*
 * Keeps the latest AddressModel it is given; each accept call replaces the previous one, and
 * address stays null until the first call.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.map

import com.telvavik.deliveryguru.ui.checkout.shipping.map.views.AddressModel

import io.reactivex.functions.Consumer

class AddressSessionStore : Consumer<AddressModel> {

    var address: AddressModel? = null

    override fun accept(model: AddressModel) {
        address = model
    }

}
