/*
 * Hilt entry point into the activity component, through which code that is not itself injected
 * fetches presenters, for example via EntryPointAccessors.fromActivity on a Hilt-enabled activity.
 * Hilt builds each presenter with the activity-level bindings in reach, including the
 * AppCompatActivity, BaseActivity and Lifecycle derived in ActivityModule. Callers pick a
 * presenter by method name, and the interface adds no behaviour of its own.
 */
package com.telvavik.deliveryguru.ui.di

import com.telvavik.deliveryguru.ui.about.FeedbackPresenter
import com.telvavik.deliveryguru.ui.auth.AuthPresenter
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryPresenter
import com.telvavik.deliveryguru.ui.cardpayment.CardPaymentPresenter
import com.telvavik.deliveryguru.ui.cart.CartPresenter
import com.telvavik.deliveryguru.ui.checkout.CheckoutPresenter
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessPresenter
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodPresenter
import com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressPresenter
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchPresenter
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivityPresenter
import com.telvavik.deliveryguru.ui.events.EventsPresenter
import com.telvavik.deliveryguru.ui.menu.MenuPresenter
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersPresenter
import com.telvavik.deliveryguru.ui.order.OrderPresenter
import com.telvavik.deliveryguru.ui.orders.OrdersPresenter
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivityPresenter
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsPresenter
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypePresenter
import com.telvavik.deliveryguru.ui.settings.SettingsContactPresenter
import com.telvavik.deliveryguru.ui.splash.SplashPresenter
import com.telvavik.deliveryguru.ui.tags.TagsPresenter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface AppActivityComponent {

    /**
     * Whether a call returns a fresh presenter or a shared one depends on the scope annotation on
     * the presenter class, not on this interface.
     */
    fun splashPresenter(): SplashPresenter
    fun authPresenter(): AuthPresenter
    fun settingsContactPresenter(): SettingsContactPresenter
    fun eventsPresenter(): EventsPresenter
    fun orderPresenter(): OrderPresenter
    fun ordersPresenter(): OrdersPresenter
    fun bonusPointsHistoryPresenter(): BonusPointsHistoryPresenter
    fun feedbackPresenter(): FeedbackPresenter
    fun restaurantsPresenter(): RestaurantsPresenter
    fun menuPresenter(): MenuPresenter

    fun selectOrderTypePresenter(): SelectOrderTypePresenter
    fun restaurantActivityPresenter(): RestaurantActivityPresenter
    fun itemDetailActivityPresenter(): ItemDetailActivityPresenter
    fun tagsPresenter(): TagsPresenter
    fun editModifiersPresenter(): EditModifiersPresenter

    /**
     * Method names need not match the returned type: this returns CartPresenter and
     * shippingPresenter returns DeliveryAddressPresenter, so callers must look them up by method
     * name.
     */
    fun cartActivityPresenter(): CartPresenter
    fun checkoutPresenter(): CheckoutPresenter
    fun shippingPresenter(): DeliveryAddressPresenter
    fun addressSearchPresenter(): AddressSearchPresenter
    fun paymentMethodPresenter(): PaymentMethodPresenter
    fun cardPaymentPresenter(): CardPaymentPresenter
    fun checkoutSuccessPresenter(): CheckoutSuccessPresenter
}
