/*
 * Declares the backend REST endpoints for Retrofit, which builds the implementation and resolves
 * each relative path against its base URL. Calls return RxJava types: Single for one response,
 * Observable for some card, geozone, order and payment calls, and Completable where only success
 * matters. Query, path, body and part annotations set how each argument is sent. A non-2xx reply
 * fails the stream with Retrofit's HttpException, which ErrorsParser.parseApiException turns into
 * an ApiException.
 */
package com.telvavik.deliveryguru.data.api

import com.telvavik.deliveryguru.data.api.models.BonusPointsHistoryResponse
import com.telvavik.deliveryguru.data.api.models.CardModel
import com.telvavik.deliveryguru.data.api.models.CardPaymentInfoResponse
import com.telvavik.deliveryguru.data.api.models.CardsResponse
import com.telvavik.deliveryguru.data.api.models.CartValidationRequest
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.api.models.GeoZonesResponse
import com.telvavik.deliveryguru.data.api.models.GeozoneResponse
import com.telvavik.deliveryguru.data.api.models.MenuResponse
import com.telvavik.deliveryguru.data.api.models.NearestRegionResponse
import com.telvavik.deliveryguru.data.api.models.OrderCreationRequest
import com.telvavik.deliveryguru.data.api.models.OrderResponse
import com.telvavik.deliveryguru.data.api.models.OrdersResponse
import com.telvavik.deliveryguru.data.api.models.PaymentStatusResponse
import com.telvavik.deliveryguru.data.api.models.PromoCodeResponse
import com.telvavik.deliveryguru.data.api.models.PromotionsResponse
import com.telvavik.deliveryguru.data.api.models.PushTokenJson
import com.telvavik.deliveryguru.data.api.models.RecommendationsResponse
import com.telvavik.deliveryguru.data.api.models.RegionSettings
import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.data.api.models.RestaurantFromServer
import com.telvavik.deliveryguru.data.api.models.RestaurantMarker
import com.telvavik.deliveryguru.data.api.models.RestaurantsResponse
import com.telvavik.deliveryguru.data.api.models.StartupResponse
import com.telvavik.deliveryguru.data.api.models.StopListResponse
import com.telvavik.deliveryguru.data.api.models.SystemInfoJson
import com.telvavik.deliveryguru.data.api.models.UndeliveredOrdersResponse
import com.telvavik.deliveryguru.data.api.models.events.EventResponse
import com.telvavik.deliveryguru.data.api.models.events.EventsResponse
import com.telvavik.deliveryguru.data.api.models.payment.GooglePaymentResponse
import com.telvavik.deliveryguru.data.api.models.payment.PaymentToken

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    //User
    @GET("payments/cards")
    fun getUserCards(): Observable<CardsResponse>

    /**
     * A GET on orders lists them, and createOrder below POSTs to the same path.
     */
    @GET("orders")
    fun getOrders(): Single<OrdersResponse>


    //Cart
    @GET("carts/calculator")
    fun getCalculator(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Single<okhttp3.ResponseBody>
    /**
     * Three methods share geo_zones/search and differ only in the query they send: a structured
     * city, street and building, a free-text unconfirmed_address, or coordinates through
     * getGeozoneByLocation.
     */
    @GET("geo_zones/search")
    fun getGeozone(@Query("city") city: String, @Query("street") street: String, @Query("building") building: String): Observable<GeozoneResponse>
    @GET("geo_zones/search")
    fun getCustomGeozone(@Query("unconfirmed_address") unconfirmed_address: String): Observable<GeozoneResponse>

    /**
     * The path differs from getAllGeoZones, which targets all_regions, and both are read as
     * GeoZonesResponse.
     */
    @GET("geo_zones")
    fun getCurrentRegionGeoZones():Single<GeoZonesResponse>

    @GET("geo_zones/all_regions")
    fun getAllGeoZones():Single<GeoZonesResponse>
    @GET("geo_zones/search")
    fun getGeozoneByLocation(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Single<GeozoneResponse>

    /**
     * Overload of the coordinate getCalculator above that calls the same endpoint without latitude
     * and longitude. Both return the raw ResponseBody, so the caller does the parsing.
     */
    @GET("carts/calculator")
    fun getCalculator(): Single<ResponseBody>

    @GET("restaurants/{id}")
    fun getRestaurant(@Path("id") id: Long): Single<RestaurantFromServer>
    /**
     * RestaurantsResponse is generic, so this marker call and getRestaurants share one wrapper
     * with different item types. pickup_point is sent as a string query value.
     */
    @GET("restaurants/points")
    fun getRestaurantMarkers(@Query("pickup_point") pickup_point: String, @Query("region_id") regionId: Long): Single<RestaurantsResponse<RestaurantMarker>>

    @GET("restaurants")
    fun getRestaurants(): Single<RestaurantsResponse<Restaurant>>
    @GET("region")
    fun getRegionSettings(): Single<RegionSettings>
    /**
     * Sends coordinates and reads the answer as a NearestRegionResponse.
     */
    @GET("region/nearest")
    fun getNearestRegion(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Single<NearestRegionResponse>

    @GET("startup")
    fun startup(): Single<StartupResponse>

    @GET("menu_items/recommendation")
    fun getRecommendations(): Single<RecommendationsResponse>
    /**
     * Stop list for one restaurant, chosen by restaurant_id.
     */
    @GET("stop_lists/of_restaurant")
    fun getStopList(@Query("restaurant_id") restaurantId: Long): Single<StopListResponse>
    @GET("menu_data")
    fun getMenuData(): Single<MenuResponse>

    /**
     * The Completable completes on a 2xx reply and discards any body.
     */
    @POST("push_tokens")
    fun sendPushToken(@Body body: PushTokenJson): Completable

    @GET("banners")
    fun getPromotions(): Single<PromotionsResponse>

    @GET("events/{id}")
    fun getEvent(@Path("id") id: Int): Single<EventResponse>

    /**
     * Paged: page and page_size pick the slice and event_type filters it.
     */
    @GET("events")
    fun getEvents(@Query("event_type") type: String,
                   @Query("page") pageNumber: Int,
                   @Query("page_size") pageSize: Int): Single<EventsResponse>


    //Orders
    @POST("orders")
    fun createOrder(@Body orderCreationRequest: OrderCreationRequest): Single<OrderResponse>

    @GET("orders/last_undelivered")
    fun getUndeliveredOrders(): Single<UndeliveredOrdersResponse>

    /**
     * Deletes the order whose id fills the path segment and completes with no value.
     */
    @DELETE("orders/{id}")
    fun deleteOrder(@Path("id") id: Long): Completable

    /**
     * Posts with no body, and the reply is read as an OrderResponse.
     */
    @POST("orders/{order_id}/clone")
    fun cloneOrder(@Path("order_id") orderId: Long): Observable<OrderResponse>

    @POST("carts/validate")
    fun validateCart(@Body body:CartValidationRequest):Single<CartValidationResponse>

    /**
     * total_items is passed as a String, so the caller formats the price before sending.
     */
    @GET("promocodes")
    fun validatePromoCode(@Query("code") code: String, @Query("total_items") itemsPrice: String): Single<PromoCodeResponse>

    //Payment
    @POST("orders/{order_id}/payment")
    fun getCardPaymentInfo(@Path("order_id") orderId: Long): Observable<CardPaymentInfoResponse>
    /**
     * Same path as getCardPaymentInfo above, but a GET that reads the payment status instead of
     * the POST there.
     */
    @GET("orders/{order_id}/payment")
    fun getPaymentStatus(@Path("order_id") orderId: Long): Observable<PaymentStatusResponse>

    @HTTP(method = "DELETE", path = "payments/cards", hasBody = true)
    fun deleteCard(@Body card: CardModel): Completable

    /**
     * Argument order does not matter to Retrofit: the token is the body and orderId fills the
     * path.
     */
    @POST("orders/{order_id}/payment/google_pay")
    fun sendGoogleToken(@Body token: PaymentToken, @Path("order_id") orderId: Long): Single<GooglePaymentResponse>



    //Profile
    @GET("point_histories")
    fun getBonusPointsHistory(@Query("page_size") pageSize: Int, @Query("page") page: Int): Single<BonusPointsHistoryResponse>

    @DELETE("users/my")
    fun deleteAccount(): Completable

    @Multipart
    @POST("feedbacks")
    fun sendFeedback(@Part("reason_code") category: String?,
                     @Part("reason_title") title: String,
                     @Part("email") email: String,
                     @Part("message") message: String,
                     @Part("system_info") systemInfo: SystemInfoJson,
                     @Part files: List<MultipartBody.Part>
    ): Single<ResponseBody>
}
