/*
 * Keeps the app's settings and session data in SharedPreferences under the file name
 * "DeliveryGuru", the same name handed to BasePreferences. Most values are properties delegated to
 * BasePreferences wrappers: plain strings, booleans and numbers, or Moshi JSON for model objects.
 * The raw put/get/remove helpers work on a separate handle and address keys directly. userAddress
 * and lastGeoZoneId are built on those helpers, and writing an address also updates lastGeoZoneId.
 * init fills empty currency and map settings from string resources, and currency and locale are
 * derived from the stored codes.
 */
package com.telvavik.deliveryguru.utils

import android.content.Context
import com.squareup.moshi.Types
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.CardJson
import com.telvavik.deliveryguru.data.api.models.NavigationJson
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.api.models.RegionSettings
import com.telvavik.deliveryguru.data.api.models.RestaurantFromServer
import com.telvavik.deliveryguru.data.api.models.ShippingMethods
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.AuthMethodType
import com.telvavik.deliveryguru.entity.OrderDetails
import java.util.Locale
import java.util.UUID

object Prefs : BasePreferences(App.instance(), "DeliveryGuru", App.instance().appComponent().moshi()) {
    /**
     * locale only accepts codes in this list; any other code, such as "fr", falls back to the
     * device default locale.
     */
    val SUPPORTED_LANGUAGES = listOf("en", "ru", "ar")
    const val APPLICATION_USE_NOTIFICATION_TIME = "APPLICATION_USE_NOTIFICATION_TIME"

    const val REGION_ID = "REGION_ID"
    const val USE_NEW_CARD = "USE_NEW_CARD"

    private const val NAVIGATION_ITEMS = "NAVIGATION_ITEMS"
    private const val SHIPPING_METHODS = "SHIPPING_METHODS"
    private const val USER_UUID = "USER_UUID"
    private const val LAST_GEO_ZONE_ID = "LAST_GEO_ZONE_ID"
    private const val USER_ADDRESS = "USER_ADDRESS"

    /**
     * The raw put, get, remove and contains helpers below all go through this handle rather than
     * through the delegates.
     */
    private val sharedPreferences = App.instance().getSharedPreferences("DeliveryGuru", Context.MODE_PRIVATE)
    private val moshi = App.instance().appComponent().moshi()

    @JvmStatic var navigationItems: NavigationJson? by JsonPreference(NAVIGATION_ITEMS, NavigationJson::class.java)
    @JvmStatic var shippingMethods: ShippingMethods? by JsonPreference(SHIPPING_METHODS, ShippingMethods::class.java)
    /**
     * The trailing lambda builds the fallback OrderDetails, so this property is non-null even
     * before anything has been saved.
     */
    @JvmStatic var orderDetails: OrderDetails by NonNullJsonPreference("ORDER_DETAILS", OrderDetails::class.java) { OrderDetails() }
    @JvmStatic var paymentMethod: PaymentMethod? by JsonPreference("PAYMENT_METHOD_NEW", PaymentMethod::class.java)

    @JvmStatic var regionId: Long by LongPreference(REGION_ID)
    /**
     * A parameterized type is needed because List<CardJson> is erased at runtime, and Moshi needs
     * the element type to build the list adapter.
     */
    @JvmStatic var userCards: List<CardJson> by NonNullJsonTypePreference("USER_CARDS", Types.newParameterizedType(List::class.java, CardJson::class.java)) { listOf() }

    @JvmStatic var auid: String? by StringPreference("AUID")
    @JvmStatic var isSingleRestaurant: Boolean by BooleanPreference("SINGLE_RESTAURANT")
    @JvmStatic var geoZoneRestaurantId: Long by LongPreference("GEO_ZONE_RESTAURANT_ID")
    @JvmStatic var selectedRestaurant: RestaurantFromServer? by JsonPreference("selectedRestaurant", RestaurantFromServer::class.java)
    @JvmStatic var regionSettings: RegionSettings by NonNullJsonPreference("regionSettings", RegionSettings::class.java) { RegionSettings() }

    @JvmStatic var pushToken: String by NonNullStringPreference("pushToken")
    @JvmStatic var closedDialogShown: Boolean by BooleanPreference("CLOSED_DIALOG_SHOWN")
    @JvmStatic var swipeTipShown: Boolean by BooleanPreference("SWIPE_TIP_SHOWN")
    @JvmStatic var resetPaymentMethod: Boolean by BooleanPreference("RESET_PAYMENT_METHOD")
    /**
     * Defaults to true when nothing is stored, unlike the other boolean flags here.
     */
    @JvmStatic var sortRestaurantsByName: Boolean by BooleanPreference("SORT_RESTAURANTS_BY_NAME", true)

    @JvmStatic var userName: String by NonNullStringPreference("USER_NAME")
    @JvmStatic var userPhone: String by NonNullStringPreference("USER_PHONE")

    @JvmStatic var refreshToken: String by NonNullStringPreference("REFRESH_TOKEN")
    @JvmStatic var authToken: String by NonNullStringPreference("AUTH_TOKEN")

    @JvmStatic var serverTime: Long by LongPreference("SERVER_TIME")
    @JvmStatic var deviceTime: Long by LongPreference("DEVICE_TIME")

    /**
     * The type is inferred from IntPreference.
     */
    @JvmStatic var appLaunchCount by IntPreference("APP_LAUNCH_COUNT")

    @JvmStatic var lastPaymentMethodPrice: Int by IntPreference("LAST_PAYMENT_METHOD_PRICE")
    @JvmStatic var isRegionConfirmed: Boolean by BooleanPreference("isRegionConfirmed", true)

    @JvmStatic var authMethodType: AuthMethodType by NonNullJsonPreference("authMethodType", AuthMethodType::class.java) { AuthMethodType.SMS }

    /**
     * locale prefers settingsLanguage and reads language only when settingsLanguage is empty.
     */
    var language: String by NonNullStringPreference("language")
    var settingsLanguage: String by NonNullStringPreference("settingsLanguage")
    var currencyCode: String by NonNullStringPreference("currencyCode")
    var mapPrimaryLanguage: String by NonNullStringPreference("mapPrimaryLanguage")
    var mapServer: String by NonNullStringPreference("mapServer")

    var addressSelected: Boolean by BooleanPreference("addressSelected")

    var personCountEnabled: Boolean by BooleanPreference("personCountEnabled")

    /**
     * Only values that are currently empty are replaced, so anything already stored is kept across
     * launches.
     */
    fun init() {
        if (currencyCode.isEmpty()) {
            currencyCode = App.instance().getString(R.string.currency)
        }
        if (mapPrimaryLanguage.isEmpty()) {
            mapPrimaryLanguage = App.instance().getString(R.string.map_primary_language)
        }
        if (mapServer.isEmpty()) {
            mapServer = App.instance().getString(R.string.map_server)
        }
    }

    @JvmStatic
    fun remove(name: String) {
        // apply() updates the in-memory map at once and writes to disk in the background.
        sharedPreferences.edit().remove(name).apply()
    }

    @JvmStatic
    operator fun contains(name: String): Boolean = sharedPreferences.contains(name)

    @JvmStatic
    fun put(name: String, value: Long) {
        sharedPreferences.edit().putLong(name, value).apply()
    }

    @JvmStatic
    fun put(name: String, value: String?) {
        // Passing null to SharedPreferences.putString removes the key.
        sharedPreferences.edit().putString(name, value).apply()
    }

    @JvmStatic
    fun put(name: String, value: Float) {
        sharedPreferences.edit().putFloat(name, value).apply()
    }

    @JvmStatic
    fun put(name: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(name, value).apply()
    }

    @JvmStatic
    fun getString(name: String): String = sharedPreferences.getString(name, "").orEmpty()

    @JvmStatic
    fun getLong(name: String): Long = sharedPreferences.getLong(name, 0L)

    @JvmStatic
    fun getBoolean(name: String): Boolean = sharedPreferences.getBoolean(name, false)

    @JvmStatic
    fun getBoolean(name: String, defaultValue: Boolean): Boolean = sharedPreferences.getBoolean(name, defaultValue)

    @JvmStatic
    fun putObject(key: String, value: Any?) {
        // Stores the value as JSON text under key; getObject parses the same string back into cls.
        put(key, moshi.toJson(value))
    }

    @JvmStatic
    fun <T> getObject(key: String, cls: Class<T>): T? {
        return moshi.fromJson(getString(key), cls)
    }

    @JvmStatic
    fun resetChangeFor(price: Int) {
        // Reads the stored order details once, so both checks below use the same copy.
        val orderDetails = orderDetails
        val paymentMethod = orderDetails.paymentMethod
        val isCash = paymentMethod?.type == "cash"
        val isSetChange = orderDetails.changeFor != null

        // A flag is set only for a cash payment that has changeFor set. Example:
        // lastPaymentMethodPrice 500 and price 650 give true, while price 500 gives false. A card
        // payment always gives false.
        if (isCash && isSetChange) {
            resetPaymentMethod = (price != lastPaymentMethodPrice)
        } else {
            resetPaymentMethod = false
        }
    }

    @JvmStatic
    var userAddress: Address?
        get() = getObject(USER_ADDRESS, Address::class.java)
        set(value) {
            putObject(USER_ADDRESS, value)
            // A null address, or one without a geozoneId, leaves lastGeoZoneId unchanged.
            value?.geozoneId?.let { setLastGeoZoneId(it) }
        }

    /**
     * Comes from the current order, not from the saved userAddress.
     */
    @JvmStatic
    val orderAddress: Address?
        get() = orderDetails.address

    // Generated once and stored on first access
    @JvmStatic
    val uuid: String
        get() {
            // An empty stored value counts as absent, so a new UUID replaces it.
            var uuid = getString(USER_UUID)
            if (uuid.isEmpty()) {
                uuid = UUID.randomUUID().toString()
                put(USER_UUID, uuid)
            }
            return uuid
        }

    @JvmStatic
    var lastGeoZoneId: Long?
        get() = if (contains(LAST_GEO_ZONE_ID)) getLong(LAST_GEO_ZONE_ID) else null
        set(value) = if (value == null) remove(LAST_GEO_ZONE_ID) else setLastGeoZoneId(value)

    @JvmStatic
    fun setLastGeoZoneId(value: Long) {
        put(LAST_GEO_ZONE_ID, value)
    }

    val locale: Locale
        get() {
            // Example: settingsLanguage is empty, language is "ar" and the device country is "EG",
            // which gives Locale("ar", "EG").
            val languageCode = if (settingsLanguage.isEmpty()) language else settingsLanguage
            return if (SUPPORTED_LANGUAGES.contains(languageCode)) {
                Locale(languageCode, Locale.getDefault().country)
            } else {
                Locale.getDefault()
            }
        }

    val currency: Currency
        get() = currencyCode.toCurrency()
}
