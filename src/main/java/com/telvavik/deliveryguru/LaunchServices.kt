/*
 * Forwards app launch and termination to the cart manager: create calls appLaunched, destroy calls
 * destroy.
 */
package com.telvavik.deliveryguru

import com.telvavik.deliveryguru.cartmanager.CartManager
import javax.inject.Inject

class LaunchServices @Inject constructor(private val cartManager: CartManager) {

    fun create() {
        cartManager.appLaunched()
    }

    fun destroy() {
        cartManager.destroy()
    }
}
