/*
 * Turns user actions and app lifecycle moments into analytics events, mostly for AppMetrica. Most
 * public methods build a parameter map, often through chained EventParameters.put calls, and hand
 * it to reportMetricaEvent, which logs it with Timber and sends it. logOrderCreatedEvent, and the
 * new-launch branch of logAppLaunch, send to FirebaseAnalytics instead. Methods that need the
 * current Region subscribe to regionRepository().currentRegion on the io scheduler and report from
 * the main-thread success callback. Those events are therefore sent after the call returns, and
 * are not sent if the region lookup fails; the error only goes to Timber or RxUtils.defaultError.
 */
package com.telvavik.deliveryguru.utils

import android.net.Uri
import android.text.TextUtils

import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.cartmanager.CartItem
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.BannerActionType
import com.telvavik.deliveryguru.data.api.models.MenuGroup
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.yandex.metrica.YandexMetrica

import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io

import java.util.HashMap
import java.util.Locale

import timber.log.Timber

object Analytics {
    /**
     * Values callers pass as openedFrom to logMapOpened, where they are sent unchanged under the
     * "location" key.
     */
    const val MAP_OPENED_FROM_MENU = "menu"
    const val MAP_OPENED_FROM_CHECKOUT = "checkout"

    /**
     * Values callers pass as swipeDirection to logBannerSwiped, where they are sent as "SwipeWay".
     */
    const val BANNER_SWIPED_LEFT = "left"
    const val BANNER_SWIPED_RIGHT = "right"

    @JvmStatic
    fun logOrderCreatedEvent(order: Order) {
        Timber.d("logOrderCreatedEvent")

        // run makes id and totalPrice resolve against order; the builder is then converted to
        // Firebase's format by paramsForFirebase.
        val params = order.run {
            EventParameters()
                .put("order_id", id)
                .put("revenue", totalPrice)
        }

        // Uses Firebase's standard PURCHASE event; the Metrica "purchase" event is sent separately
        // by logPurchase.
        FirebaseAnalytics.getInstance(App.instance())
            .logEvent(FirebaseAnalytics.Event.PURCHASE, params.paramsForFirebase())
    }

    @JvmStatic
    fun logAppLaunch(newAppLaunch: Boolean) {
        Timber.d("logLaunchEvent, new app launch = $newAppLaunch")
        // The Firebase "launch" event is sent only for a new launch; a resume skips it but is
        // still counted and reported to Metrica below.
        if (newAppLaunch) {
            val eventParameters = EventParameters().put("uuid", Prefs.uuid)
            val auid = Prefs.auid
            // TextUtils.isEmpty is true for both null and "", so a user without an auid sends only
            // uuid.
            if (!TextUtils.isEmpty(auid)) eventParameters.put("auid", auid)

            FirebaseAnalytics.getInstance(App.instance())
                .logEvent("launch", eventParameters.paramsForFirebase())
        }

        // The counter grows on every call, creation or resume: if Prefs holds 4, the event reports
        // 5 and 5 is stored. The new value is saved before the event is sent.
        val launchCounter = Prefs.appLaunchCount + 1
        val params = EventParameters()
            .put("Type", if (newAppLaunch) "Creation" else "Resume")
            .put("LaunchCounter", launchCounter)
            .put("isAuthorized", if (AuthRepository.getInstance().isAuthorized) 1 else 0)
        Prefs.appLaunchCount = launchCounter
        reportMetricaEvent("open", params.paramsMap())
    }

    @JvmStatic
    fun setPushToken(token: String) {
        reportMetricaEvent("push token received", mapOf("Push Token" to token))
    }

    @JvmStatic
    fun logFirstDishAdded(menuItem: MenuItem, menuGroupId: Long?) {
        val params = EventParameters()
            .put("af_price", menuItem.price.toString())
            .put("af_currency", "RUB")
            .put("af_content_id", menuItem.id)
            .put("af_content_type", menuGroupId)
        reportMetricaEvent("first item added to cart", params.paramsMap())
    }

    @JvmStatic
    fun logDeepLinkOpened(uri: Uri) {
        val qborderOfQuestion = uri.toString().split("\\?".toRegex()).toTypedArray()
        val params = EventParameters()
            .put("DeepLinkURI", qborderOfQuestion[0])
            .put("DeepLinkParams", uri.query)

        Timber.d(
            "logDeepLinkOpened uri = [%s], query = [%s], full uri = [%s]",
            qborderOfQuestion[0], uri.query, uri
        )
        reportMetricaEvent("deep link opened", params.paramsMap())
    }

    @JvmStatic
    fun logMenuOpened() {
        // The event waits for the region so it can report whether restaurants are open; if the
        // region fails to load, the error is logged and no event is sent.
        App.instance().appComponent().regionRepository().currentRegion
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(
                {
                    reportMetricaEvent(
                        "menu opened",
                        mapOf("isWorkingHours" to if (it.restaurantsWorking()) 1 else 0)
                    )
                },
                { Timber.e(it) }
            )
    }

    @JvmStatic
    fun logCartValidationStarted() {
        reportMetricaEvent("validation request sent")
    }

    @JvmStatic
    fun logAuthFinished(timerValue: String?) {
        // TimerValue is passed through even when null; UserID and UserName are read from Prefs at
        // call time, so they reflect whatever has been stored by then.
        reportMetricaEvent(
            "login",
            mapOf(
                "TimerValue" to timerValue,
                "UserID" to Prefs.auid,
                "UserName" to Prefs.userName
            )
        )
    }

    @JvmStatic
    fun logCheckoutClosed() {
        reportMetricaEvent("checkout closed")
    }

    @JvmStatic
    fun logAuthScreenOpened() {
        reportMetricaEvent("login screen opened")
    }

    @JvmStatic
    fun logAuthClosed() {
        reportMetricaEvent("login screen closed")
    }

    @JvmStatic
    fun logAuthNameEntered(name: String) {
        reportMetricaEvent("auth name entered", mapOf("UserName" to name))
    }

    @JvmStatic
    fun logAuthPhoneEntered(phoneIsValid: Boolean) {
        // The boolean is sent as is, unlike the flags that other methods convert to 1 or 0.
        reportMetricaEvent("auth phone entered", mapOf("isValidNumber" to phoneIsValid))
    }

    @JvmStatic
    fun logAuthCheckChanged(checkState: Boolean) {
        reportMetricaEvent(
            "auth confidential policy flag changed",
            mapOf("FlagValue" to if (checkState) 1 else 0)
        )
    }

    @JvmStatic
    fun logAuthSentForm() {
        reportMetricaEvent("send auth form")
    }

    @JvmStatic
    fun logAuthOpenSmsCodeForm() {
        reportMetricaEvent("sms code screen opened")
    }

    /**
     * This method and logAuthCodeFormError share logAuthError and differ only in the event name.
     */
    @JvmStatic
    fun logAuthFormError(exception: ApiException) {
        logAuthError("send auth form error", exception)
    }

    @JvmStatic
    fun logAuthCodeFormError(exception: ApiException) {
        logAuthError("sms code error", exception)
    }

    @JvmStatic
    fun logAuthRetryClicked(attemptCounter: Int) {
        reportMetricaEvent(
            "auth get new sms code",
            mapOf("AttemptCounter" to attemptCounter)
        )
    }

    @JvmStatic
    fun logAuthReadPolicy() {
        reportMetricaEvent("auth confidential policy read")
    }

    @JvmStatic
    fun logCartValidationError(
        httpCode: Int,
        errorCode: String?,
        errorTitle: String?,
        errorDescription: String?
    ) {
        // Uses the same keys as logAuthError, so validation and auth errors report under matching
        // attribute names.
        val params = EventParameters()
            .put("HTTPStatus", httpCode)
            .put("WarningCode", errorCode)
            .put("Title", errorTitle)
            .put("Desription", errorDescription)
        reportMetricaEvent("got validation error", params.paramsMap())
    }

    @JvmStatic
    fun logLastCartItemRemoved(swipeToRemove: Boolean) {
        // WayOut records whether the last item left the cart by swipe or by counter; it is sent
        // only after the region arrives.
        App.instance().appComponent().regionRepository()
            .currentRegion
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({
                val params = EventParameters()
                    .put("isWorkingHours", if (it.restaurantsWorking()) 1 else 0)
                    .put("WayOut", getRemovedWithSwipe(swipeToRemove))

                reportMetricaEvent("cart closed by empty state", params.paramsMap())
            }, RxUtils.defaultError())
    }

    @JvmStatic
    fun logAppClosed() {
        reportMetricaEvent("app closed", mapOf("Type" to "Pause"))
    }

    @JvmStatic
    fun logCheckoutOpened(
        deliveryFromGuruContainsProducts: Boolean,
        dataInfo: OrderDetails.DataInfo?,
        checkoutAvailableForDelivery: Boolean,
        cartManager: CartManager
    ) {
        // Only the first discount in the calculated cart is reported.
        val discount = cartManager.calculate().discountsList.firstOrNull()

        // Booleans are sent as 1 or 0. isPickupOnlyOrder is the inverse of
        // checkoutAvailableForDelivery. MenuItemQuantity counts entries in items, while
        // ServingQuantity uses totalCount. isAddressChecked is sent as 0.
        val params = EventParameters()
            .put("isRecurrentOrder", if (deliveryFromGuruContainsProducts) 1 else 0)
            .put("isAutoFilled", getCheckoutAutoFillValue(dataInfo))
            .put("isAddressChecked", 0)
            .put("isPickupOnlyOrder", if (!checkoutAvailableForDelivery) 1 else 0)
            .put("MenuItemQuantity", cartManager.items.size)
            .put("ServingQuantity", cartManager.totalCount)
            .put("Sum", cartManager.calculate().totalPrice)
            .put("isDiscountAvailable", if (discount != null) 1 else 0)

        // Discount fields are added only when a discount exists; otherwise only
        // isDiscountAvailable = 0 marks its absence.
        if (discount != null) {
            params.put("DiscountPercent", discount.percent)
                .put("DiscountName", discount.name)
        }

        reportMetricaEvent("checkout screen opened", params.paramsMap())
    }

    @JvmStatic
    fun logOpenCategoriesMenu() {
        reportMetricaEvent("open menu categories")
    }

    @JvmStatic
    fun logCloseCategoriesMenu() {
        reportMetricaEvent("close menu categories")
    }

    @JvmStatic
    fun logOpenMenuCategory(menuGroup: MenuGroup) {
        // Same parameters as logViewMenuCategory; only the event name differs.
        val params = EventParameters()
            .put("MenuCategoryID", menuGroup.id)
            .put("MenuCategoryName", menuGroup.name)
        reportMetricaEvent("open menu category", params.paramsMap())
    }

    @JvmStatic
    fun logViewMenuCategory(menuGroup: MenuGroup) {
        reportMetricaEvent(
            "view menu category",
            mapOf(
                "MenuCategoryID" to menuGroup.id,
                "MenuCategoryName" to menuGroup.name
            )
        )
    }

    @JvmStatic
    fun logOpenDishDetails(screen: Screen?, menuItem: MenuItem) {
        // addMenuItemParams appends MenuItemID, MenuItemName and isVariable to the same builder.
        val params = EventParameters().put("WhereIs", screen)
        addMenuItemParams(params, menuItem)
        reportMetricaEvent("opened dish details", params.paramsMap())
    }

    @JvmStatic
    fun logOpenSearch(screenName: Screen?) {
        val params = EventParameters().put("WhereIs", screenName)
        reportMetricaEvent("open search", params.paramsMap())
    }

    @JvmStatic
    fun logCloseSearch() {
        reportMetricaEvent("close search")
    }

    @JvmStatic
    fun logGetSearchResult(query: String?, resultsCount: Int) {
        val params = EventParameters()
            .put("SearchString", query)
            .put("ItemCounter", resultsCount)
        reportMetricaEvent("get search results", params.paramsMap())
    }

    @JvmStatic
    fun logOpenHistorySearchItem(query: String?) {
        val params = EventParameters().put("SearchHystoryString", query)
        reportMetricaEvent("search history item selected", params.paramsMap())
    }

    @JvmStatic
    fun logOpenSidebar(screenName: Screen?) {
        val params = EventParameters()
            .put("WhereIs", screenName)
        reportMetricaEvent("open sidebar", params.paramsMap())
    }

    @JvmStatic
    fun logCloseSidebar() {
        reportMetricaEvent("close sidebar")
    }

    @JvmStatic
    fun logItemAddedToCart(menuItem: MenuItem, screenName: Screen?, statisticsCartCount: Int) {
        // CartItemOrder takes the caller's statisticsCartCount unchanged; the price is sent as a
        // string, as in logFirstDishAdded.
        val params = EventParameters()
            .put("WhereIs", screenName)
            .put("CartItemOrder", statisticsCartCount)
            .put("MenuItemPrice", menuItem.price.toString())

        addMenuItemParams(params, menuItem)
        reportMetricaEvent("add to cart", params.paramsMap())
    }

    /**
     * Mutates params in place, and callers rely on that: they ignore the chain's return value and
     * keep using their own reference.
     */
    private fun addMenuItemParams(params: EventParameters, menuItem: MenuItem) {
        params.put("MenuItemID", menuItem.id)
            .put("MenuItemName", menuItem.name)
            .put("isVariable", if (menuItem.hasModifiers()) 1 else 0)
    }

    @JvmStatic
    fun logCartOpened() {
        // The cart manager is fetched now, but items and totals are read inside the callback, so
        // they describe the cart as it is when the region arrives.
        val cartManager = App.instance().appComponent().cartManager()
        App.instance().appComponent().regionRepository().currentRegion
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({ region ->
                val calculated = cartManager.calculate()
                val discount = calculated.discountsList.firstOrNull()
                val params = EventParameters()
                    .put("isWorkingHours", if (region.restaurantsWorking()) 1 else 0)
                    .put("MenuItemQuantity", cartManager.items.size)
                    .put("isCheckoutAvailable", getCheckoutAvailability(cartManager, region))
                    .put("GeoZoneId", Prefs.lastGeoZoneId)
                    .put("Sum", calculated.totalPrice)
                    .put("isDiscountAvailable", if (discount != null) 1 else 0)

                // DiscountTotal is reported here but not in the checkout-screen event.
                if (discount != null) {
                    params.put("DiscountPercent", discount.percent)
                        .put("DiscountName", discount.name)
                        .put("DiscountTotal", discount.discount)
                }

                reportMetricaEvent("opened cart", params.paramsMap())
            }, RxUtils.defaultError())
    }

    @JvmStatic
    fun logCartClosedByCloseButton() {
        reportMetricaEvent("closed cart by cross")
    }

    @JvmStatic
    fun logCartPlusButtonClicked(cartItem: CartItem, screen: Screen) {
        // Plus and minus taps share logCartButtonClicked and differ only in the event name.
        logCartButtonClicked(cartItem, screen, "tap on plus")
    }

    @JvmStatic
    fun logCartMinusButtonClicked(cartItem: CartItem, screen: Screen) {
        logCartButtonClicked(cartItem, screen, "tap on minus")
    }

    @JvmStatic
    fun logItemRemovedFromCart(swipeToRemove: Boolean) {
        val params = EventParameters()
            .put("WayToDelete", getRemovedWithSwipe(swipeToRemove))
        reportMetricaEvent("cart item deleted", params.paramsMap())
    }

    @JvmStatic
    fun logGoToCheckoutButtonClicked() {
        Timber.d("logGoToCheckoutButtonClicked")
        val cartManager = App.instance().appComponent().cartManager()
        App.instance().appComponent().regionRepository().currentRegion
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({ region ->
                val checkoutAvailability = getCheckoutAvailability(cartManager, region)
                val params = EventParameters()
                    .put("isCheckoutAvailable", checkoutAvailability)
                    .put("isButtonActive", if (checkoutAvailability > 0) 1 else 0)
                reportMetricaEvent("get to checkout pressed", params.paramsMap())
            }, RxUtils.defaultError())
    }

    @JvmStatic
    fun logRepeatOrder(orderId: String?, ordersQuantity: Int) {
        val params = EventParameters().put("OrdersQuantity", ordersQuantity).put("OrderNumber", orderId)
        reportMetricaEvent("repeat order", params.paramsMap())
    }

    @JvmStatic
    fun logCancelOrder(orderId: String?, ordersQuantity: Int) {
        val params = EventParameters().put("OrdersQuantity", ordersQuantity).put("OrderNumber", orderId)
        reportMetricaEvent("cancel order", params.paramsMap())
    }

    @JvmStatic
    fun logDeleteOrder(orderId: String?, ordersQuantity: Int, swipeToRemove: Boolean) {
        val params = EventParameters()
            .put("OrderNumber", orderId)
            .put("OrdersQuantity", ordersQuantity)
        val paramsWithWay = params.put("WayToDelete", getRemovedWithSwipe(swipeToRemove))
        reportMetricaEvent("delete order", paramsWithWay.paramsMap())
    }

    @JvmStatic
    fun logChangeDeliveryMethods(
        oldOrderDetails: OrderDetails,
        newType: ShippingType?,
        newValue: String?
    ) {
        // No event is reported when the old order has no shipping type.
        val oldOrderType = oldOrderDetails.shippingType ?: return
        // The old value is the address text for delivery, the pickup point name for pickup, and
        // null for any other shipping type.
        val oldValue = when (oldOrderType) {
            ShippingType.DELIVERY -> oldOrderDetails.address?.address()
            ShippingType.PICKUP -> oldOrderDetails.pickupPoint?.name
            else -> null
        }
        val params = EventParameters()
            .put("OldDeliveryType", oldOrderType.toString().lowercase(Locale.ROOT))
            .put("NewDeliveryType", newType?.toString()?.lowercase(Locale.ROOT) ?: "empty")

        // Null or empty old and new values are left out entirely rather than sent blank.
        if (!TextUtils.isEmpty(oldValue)) params.put("OldValue", oldValue)
        if (!TextUtils.isEmpty(newValue)) params.put("NewValue", newValue)

        reportMetricaEvent("checkout changed delivery method", params.paramsMap())
    }

    @JvmStatic
    fun logChangePaymentMethods(oldValue: String?, newType: String) {
        // NewValue is always lowercased and sent. OldValue is skipped only when null, so an empty
        // old value is still sent.
        val params = EventParameters().put("NewValue", newType.lowercase(Locale.ROOT))
        if (oldValue != null) params.put("OldValue", oldValue.lowercase(Locale.ROOT))
        reportMetricaEvent("checkout changed payment method", params.paramsMap())
    }

    @JvmStatic
    fun logChangeOrderComment(oldValue: String?, newValue: String?) {
        // NewValue is put even when null, while OldValue is added only when non-empty;
        // logChangeUserDetails follows the same rule.
        val params = EventParameters().put("NewValue", newValue)
        if (!TextUtils.isEmpty(oldValue)) params.put("OldValue", oldValue)
        reportMetricaEvent("checkout changed comment", params.paramsMap())
    }

    @JvmStatic
    fun logChangeUserDetails(oldValue: String?, newValue: String?) {
        val params = EventParameters().put("NewValue", newValue)
        if (!TextUtils.isEmpty(oldValue)) params.put("OldValue", oldValue)
        reportMetricaEvent("checkout changed user details", params.paramsMap())
    }

    @JvmStatic
    fun logSortPickupPoints(sortByAlphabet: Boolean) {
        val sortBy = if (sortByAlphabet) "alphabet" else "distance"
        val params = EventParameters().put("SortBy", sortBy)
        reportMetricaEvent("checkout pickup sort change", params.paramsMap())
    }

    @JvmStatic
    fun logPurchase(parameters: PurchaseParameters) {
        // PurchaseParameters builds its own EventParameters; this method only sends them.
        val params = parameters.createEventParameters()
        reportMetricaEvent("purchase", params.paramsMap())
    }

    @JvmStatic
    fun logBannerClicked(
        orderNumber: Long,
        position: Int,
        actionType: BannerActionType? = null,
        slug: String? = null
    ) {
        Timber.d("banner Clicked order:->${orderNumber}")
        // BannerOrder converts the zero-based position to one-based, so position 0 reports 1.
        val bannerInfo = mutableMapOf<String, Any?>(
            "BannerId" to orderNumber,
            "BannerOrder" to position + 1
        ).apply {
            // A click with an action serializes the action type to JSON with the app's Moshi
            // instance and adds the slug, which may be null. Without an action it sends noclick =
            // 1 and no destination keys.
            if (actionType != null) {
                put("DestinationType", App.instance().appComponent().moshi().toJson(actionType))
                put("Destination", slug)
            } else {
                put("noclick", 1)
            }
        }
        reportMetricaEvent("banner tap", bannerInfo)
    }

    @JvmStatic
    fun logBannerSwiped(orderNumber: Long, swipeDirection: String) {
        val bannerInfo = HashMap<String, Any?>()
        bannerInfo["BannerId"] = orderNumber
        bannerInfo["SwipeWay"] = swipeDirection
        reportMetricaEvent(
            "banners swipe",
            mapOf(
                "BannerId" to orderNumber,
                "SwipeWay" to swipeDirection
            )
        )
    }

    @JvmStatic
    fun logBannerChanged(orderNumber: Long) {
        reportMetricaEvent("banner view", mapOf("BannerId" to orderNumber))
    }

    @JvmStatic
    fun logGeoPermission(accessGranted: Boolean) {
        // isEnable is sent as a boolean, not as 1 or 0.
        reportMetricaEvent(
            "geo permissions changed",
            mapOf("isEnable" to accessGranted)
        )
    }

    @JvmStatic
    fun logLogOut(auid: String?, username: String?) {
        // Null ids and names are replaced with "" so both keys are always present.
        reportMetricaEvent(
            "logout",
            mapOf(
                "UserID" to (auid ?: ""),
                "UserName" to (username ?: "")
            )
        )
    }

    @JvmStatic
    fun logGetFormValidationError(errors: List<String?>) {
        // Errors are joined with "; ", e.g. ["Phone", "Name"] gives "Phone; Name"; an empty list
        // gives "", and a null element becomes "null".
        val params = EventParameters().put("ErrorType", errors.joinToString("; "))
        reportMetricaEvent("checkout form validation error", params.paramsMap())
    }

    /**
     * PARTIALLY_FILLED maps to -1 and FROM_SERVER to 1; any other value, including null, maps to
     * 0.
     */
    private fun getCheckoutAutoFillValue(dataInfo: OrderDetails.DataInfo?) = when (dataInfo) {
        OrderDetails.DataInfo.PARTIALLY_FILLED -> -1
        OrderDetails.DataInfo.FROM_SERVER -> 1
        else -> 0
    }

    /*
        вернет :
       -1 если ресторан не работает
       0 если сумма меньше минимальной
       1 если доступна доставка
       2 если доступен только самовывоз
     */
    private fun getCheckoutAvailability(cartManager: CartManager, region: Region) =
        when {
            // Closed restaurants return -1 before any cart calculation or shipping-method lookup.
            !region.restaurantsWorking() -> -1
            else -> {
                val subTotal = cartManager.calculate().totalPrice
                val delivery = region.getShippingMethod(ShippingType.DELIVERY)
                val pickup = region.getShippingMethod(ShippingType.PICKUP)
                val minForDelivery = PriceUtils.minFreeDeliveryOrderPrice(region)

                val minOrderPrice = if (pickup != null) {
                    minForDelivery.min(pickup.minOrderPrice)
                } else minForDelivery

                when {
                    subTotal < minOrderPrice -> 0
                    delivery == null || subTotal < minForDelivery -> 2
                    else -> 1
                }
            }
        }

    /**
     * These two labels are shared by the cart item, last item and order deletion events.
     */
    private fun getRemovedWithSwipe(swipeToRemove: Boolean) =
        if (swipeToRemove) "BySwipe" else "ByCounter"

    /**
     * screenName is nullable here although the public plus/minus wrappers pass a non-null Screen.
     */
    private fun logCartButtonClicked(cartItem: CartItem, screenName: Screen?, event: String) {
        App.instance().appComponent().regionRepository().currentRegion
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({ region ->
                val params = EventParameters()
                    .put("isWorkingHours", if (region.restaurantsWorking()) 1 else 0)
                    .put("WhereIs", screenName)
                    .put("ServingCounter", cartItem.cartRecord.count)
                    .put("MenuItemPrice", cartItem.oneItemPrice)

                addMenuItemParams(params, cartItem.menuItem)
                reportMetricaEvent(event, params.paramsMap())
            }, RxUtils.defaultError())
    }

    fun logShowNearestRestaurantClick() {
        reportMetricaEvent("select closest restaurant")
    }

    @JvmStatic
    fun logMapOpened(openedFrom: String) {
        // Any stored shipping type other than DELIVERY, including null, is reported as "pickup".
        val shippingType = Prefs.orderDetails.shippingType
        val previousType =
            if (shippingType == ShippingType.DELIVERY) "delivery" else
                "pickup"
        reportMetricaEvent(
            "open map",
            mapOf(
                "location" to openedFrom,
                "previousType" to previousType
            )
        )
    }

    fun logRestaurantCardExpanded(restaurantId: Long) {
        reportMetricaEvent(
            "restaurant view expanded",
            mapOf("RestaurantId" to restaurantId)
        )
    }

    fun logRestaurantCardClosed(restaurantId: Long) {
        reportMetricaEvent("restaurant view closed", mapOf("RestaurantId" to restaurantId))
    }

    fun logSkipAddressOnMap() {
        reportMetricaEvent("View menu on the map")
    }

    private fun logAuthError(event: String, e: ApiException) {
        val params = EventParameters()
            .put("HTTPStatus", e.httpCode)
        // Only the first API error is reported; with an empty list, the event carries only
        // HTTPStatus.
        if (e.errors.isNotEmpty()) {
            e.errors[0].let {
                params.put("WarningCode", it.code)
                    .put("Title", it.title)
                    .put("Desription", it.description)
            }
        }
        reportMetricaEvent(event, params.paramsMap())
    }

    /**
     * Every Metrica event in this object passes through here. A null params map, the default,
     * sends the event with no attributes, and each event is logged with Timber before it is sent.
     */
    private fun reportMetricaEvent(event: String, params: Map<String, Any?>? = null) {
        Timber.d("Metrica event: [$event], params=$params")
        YandexMetrica.reportEvent(event, params)
    }
}
