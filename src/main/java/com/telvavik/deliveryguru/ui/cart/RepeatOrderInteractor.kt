/*
 * Refills the cart from a past order: the order and the current menu are fetched together, each
 * ordered item is written into the cart manager, and only then is the cart validated. repeatOrder
 * zips both sources and hands the pair to updateCart as a side effect. It then drops the value and
 * chains validateCart, so validation starts only after every item has been written. Items missing
 * from the current menu are still added, with count 0. Items found in the menu are raised to the
 * ordered count, keeping only the modifiers the menu still knows.
 */
package com.telvavik.deliveryguru.ui.cart

import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.database.CartRecord
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.entity.Menu

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class RepeatOrderInteractor @Inject constructor(
    private val cartManager: CartManager,
    private val menuRepository: MenuRepository,
    private val orderRepository: OrderRepository
) {

    /**
     * If the order stream completes without a value, singleOrError fails the chain. That failure,
     * or an error from either source, ends the Completable with an error, and validateCart is
     * never subscribed.
     */
    fun repeatOrder(orderId: Long): Completable = Single.zip(
        orderRepository.getOrder(orderId).singleOrError(),
        menuRepository.getMenu()
    ) { order, menu ->
        order to menu
    }.doOnSuccess {
        updateCart(it.first, it.second)
    }.ignoreElement().andThen(cartManager.validateCart())


    private fun updateCart(order: Order, menu: Menu) {
        order.items.forEach { orderItem ->
            val menuItem = menu.getItem(orderItem.menuItem.id)
            if (menuItem == null) {
                addZeroCountItem(orderItem)
            } else {
                addCartItem(orderItem, menuItem)
            }
        }
    }

    /**
     * The current menu has no entry for this item, so a menu item is built from the order's own
     * id, price and name and added with count 0.
     */
    private fun addZeroCountItem(orderItem: Order.Item) {
        val menuItem = com.telvavik.deliveryguru.data.database.MenuItem(
            id = orderItem.menuItem.id,
            price = orderItem.menuItem.price,
            name = orderItem.menuItem.name
        )
        cartManager.addItem(menuItem, 0, null)
    }

    private fun addCartItem(orderItem: Order.Item, menuItem: com.telvavik.deliveryguru.data.database.MenuItem) {
        // Modifiers the menu item no longer has are dropped, so the cart line can differ from the
        // ordered one. The count check below looks only at the cart line with exactly the kept
        // modifier set.
        if (orderItem.hasModifiers()) {
            // modifiers
            val filteredOrderItems = orderItem.modifiers.filter {
                menuItem.findModifier(it.modifier.id) != null
            }
            val modifiers = filteredOrderItems.map {
                CartRecord.ModifierInfo(
                    it.modifier.id,
                    it.count
                )
            }
            val currentCount = cartManager.getCount(menuItem, modifiers)
            // The count is only raised, never lowered. For example, ordered 3 with 1 in the cart
            // calls addItemWithCount with 3, while ordered 2 with 3 in the cart leaves the line
            // untouched.
            if (orderItem.count > currentCount) {
                cartManager.addItemWithCount(
                    menuItem,
                    modifiers,
                    orderItem.count,
                    null)
            }
        } else {
            // no modifiers
            if (orderItem.count > cartManager.getCount(menuItem)) {
                cartManager.addItemWithCount(
                    menuItem,
                    orderItem.count,
                    null
                )
            }
        }
    }
}
