/*
 * Keeps the shopping cart in memory as a list of CartItem, mirrors each record into a local
 * database table, and prices the cart with a CartCalculator built from a server response.
 * appLaunched loads the saved records and subscribes to auth, menu and promo-code streams: menu
 * changes rebuild the list from the database, and logins and logouts reload the calculator. Each
 * mutation replaces the items list, sends a signal on cartChangedSubject and writes or deletes the
 * record on an io thread without waiting. After a login the previous calculator is kept, so
 * calculate can still price with it when asked.
 */
package com.telvavik.deliveryguru.cartmanager

import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.cartmanager.calculator.CartCalculator
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.CalculatorResponse
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.api.models.Gift
import com.telvavik.deliveryguru.data.database.AppDatabase
import com.telvavik.deliveryguru.data.database.CartRecord
import com.telvavik.deliveryguru.data.database.CartRecordDao
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.RxUtils
import com.telvavik.deliveryguru.utils.addToComposite
import com.telvavik.deliveryguru.utils.fromJson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import timber.log.Timber

@Singleton
class CartManager @Inject constructor(
        private val api: ApiService,
        private val authRepository: AuthRepository,
        private val appSchedulers: AppSchedulers,
        private val menuRepository: MenuRepository,
        private val moshi: Moshi,
        private val promoCodesRepository: PromoCodesRepository,
        private val cartRecordDao: CartRecordDao,
        private val database: AppDatabase
) {

    companion object {
        const val MAX_ITEM_COUNT = 99

    }

    /**
     * Holds the calculator that was active just before a login. It is set in onAuthStateChanged
     * and cleared only by removeUnauthorizedCalculator; calculate uses it when
     * params.useUnauthorizedCalculator is true and falls back to cartCalculator while it is null.
     */
    private @Volatile var unauthorizedCartCalculator: CartCalculator? = null

    /**
     * Starts with no function and no server context until handleCalculatorResponse replaces it.
     * reloadCalculatorSingle resets it to this empty form before each fetch, so any calculation
     * made during the request uses the empty calculator.
     */
    private @Volatile var cartCalculator: CartCalculator = CartCalculator(moshi, null, null)

    // always replaced by a new list, never modified in place
    @Volatile
    var items: List<CartItem> = emptyList()
        private set

    private val disposables = CompositeDisposable()

    /**
     * Seeded with Empty, so a new subscriber gets a signal at once and can compute the cart state
     * without waiting for a change.
     */
    private val cartChangedSubject: BehaviorSubject<Empty> = BehaviorSubject.createDefault(Empty)

    /**
     * Each call registers another set of subscriptions in disposables; destroy clears all of them.
     */
    fun appLaunched() {
        loadCartRecordsFromDb()
        subscribeToAuthChange()
        subscribeToMenuChange()
        subscribeToPromoCodeChanges()
    }

    fun destroy() {
        // clear, unlike dispose, leaves the composite usable, so appLaunched can subscribe again
        // afterwards.
        disposables.clear()
    }

    private fun subscribeToAuthChange() {
        // skip(1) drops the first emission, and distinctUntilChanged then passes only real flips
        // of the flag, so onAuthStateChanged runs once per login or logout.
        authRepository.isAuthorizedObservable()
                .skip(1) // skip the first change
                .distinctUntilChanged()
                .observeOn(appSchedulers.mainThread())
                .subscribe(this::onAuthStateChanged, RxUtils.defaultError())
                .addToComposite(disposables)
    }

    /**
     * On login the calculator in use is kept as unauthorizedCartCalculator before reloadCalculator
     * replaces it. On logout that stored calculator is left as it is, and only the current
     * calculator is reloaded.
     */
    internal fun onAuthStateChanged(isAuthorized: Boolean) {
        if (isAuthorized) {
            unauthorizedCartCalculator = cartCalculator
            reloadCalculator()
        } else {
            reloadCalculator()
        }
    }

    private fun subscribeToMenuChange() {
        // Cart items are rebuilt from the database because each record is matched to a MenuItem
        // through menuRepository.getItem, and a new menu can change or drop those items.
        menuRepository.menuChangedObservable()
                .subscribe({ loadCartRecordsFromDb() }, RxUtils.defaultError())
                .addToComposite(disposables)
    }

    private fun subscribeToPromoCodeChanges() {
        // Promo codes are read fresh in calculate, so a change needs only a cart-changed signal,
        // not a reload.
        promoCodesRepository.promoCodesChangedObservable()
                .subscribe({ cartChangedSubject.onNext(Empty) }, RxUtils.defaultError())
                .addToComposite(disposables)
    }

    fun reloadCalculator() {
        // The reset to an empty calculator runs at once on the calling thread; only the request
        // runs on io. Errors are logged, and the result is dropped.
        reloadCalculatorSingle()
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({}, { e -> Timber.e(e, "Error loading calculator") })
                .addToComposite(disposables)
    }

    fun reloadCalculatorSingle(): Single<Empty> {
        cartCalculator = CartCalculator(moshi, null, null)
        return loadCalculator()
    }

    private fun loadCalculator(): Single<Empty> {
        val orderDetails = Prefs.orderDetails
        val address = orderDetails.address
        // A delivery order with a saved address sends its coordinates, with a missing coordinate
        // sent as 0.0. Pickup, or a delivery without an address, uses the call with no parameters.
        val calculator = if (orderDetails.shippingType == ShippingType.DELIVERY
                && address != null)
            api.getCalculator(address.coordinates?.latitude ?: 0.0, address.coordinates?.longitude
                    ?: 0.0)
        else
            api.getCalculator()
        // observeOn moves the response to the main thread before handleCalculatorResponse swaps
        // the calculator and dispatches the change.
        return ApiUtils.wrapAuthTokenApiCallSingle(calculator)
                .observeOn(appSchedulers.mainThread())
                .doOnSuccess(this::handleCalculatorResponse)
                .map { Empty }
    }

    internal fun handleCalculatorResponse(responseBody: ResponseBody) {
        // JSON that parses to null falls back to a default CalculatorResponse. The dispatch
        // afterwards lets observers re-price with the new function.
        val response = moshi.fromJson(responseBody.string(), CalculatorResponse::class.java)
                ?: CalculatorResponse()
        this.cartCalculator = CartCalculator(moshi, response.function, response.serverContext.value)
        dispatchCartChanged()
    }

    private fun availableItems() = items.filter { it.isAvailable }

    /**
     * Passes every item to the calculator, including unavailable ones. The payment type is an
     * empty string when no payment method is chosen, and the shipping type is sent only when
     * params.sendShippingType is set.
     */
    fun calculate(params: CartCalculatorParams): CalculatorResult {

        val cartCalculator = if (params.useUnauthorizedCalculator) {
            Timber.d("useUnauthorizedCalculator, ${unauthorizedCartCalculator}")
            if (unauthorizedCartCalculator != null)
                unauthorizedCartCalculator!!
            else
                this.cartCalculator
        } else {
            this.cartCalculator
        }

        val orderDetails = Prefs.orderDetails
        val paymentMethodType = orderDetails.paymentMethod?.type ?: ""
        val shippingType = if (params.sendShippingType) orderDetails.shippingType?.textValue else null
        return cartCalculator.calculate(items, params.bonusPoints, paymentMethodType, shippingType, promoCodesRepository.getPromoCodes())
    }

    fun calculate() = calculate(CartCalculatorParams())

    /**
     * Adds item.price over available items only, starting at zero, so an empty cart or one with
     * only unavailable items gives 0.
     */
    fun itemsPrice(): BigDecimal {
        var sum = BigDecimal.valueOf(0)
        for (item in availableItems()) {
            sum = sum.add(item.price)
        }
        return sum
    }

    fun getCart(params: CartCalculatorParams): Single<Cart> {
        // fromCallable defers the calculation until subscription, so it runs on whatever scheduler
        // the caller subscribes on.
        return Single.fromCallable {
            val result = calculate(params)
            Cart(items, result, mapGifts(result.gifts))
        }
    }

    /**
     * Turns the calculator's gifts into CartItems with the gift's count and price. Gifts whose
     * menu item is not found are dropped, and gifts are never added to items or the database.
     */
    private fun mapGifts(gifts: List<Gift>) = gifts.mapNotNull { gift ->
        menuRepository.getItem(gift.id)?.let { menuItem ->
            CartItem(
                    CartRecord(menuItemId = gift.id, count = gift.count),
                    menuItem,
                    itemPrice = gift.price
            )
        }
    }

    /**
     * Counts available items only. Both addItemWithCount overloads treat a zero here as the first
     * dish, so a cart holding only unavailable items still logs the first-dish event.
     */
    val totalCount: Int get() {
        return availableItems().sumOf { cartItem ->
            cartItem.cartRecord.count
        }
    }

    /**
     * Sums every record for the menu item, across all modifier sets and including unavailable
     * records.
     */
    fun getCount(menuItem: MenuItem): Int {
        return getAllItems(menuItem.id).sumOf { it.cartRecord.count }
    }

    /**
     * Returns the first record for the menu item, whatever its modifiers.
     */
    private fun getSingleItem(menuItemId: Long): CartItem? {
        for (cartItem in items) {
            if (cartItem.menuItem.id == menuItemId) return cartItem
        }
        return null
    }

    private fun getAllItems(menuItemId: Long) = items.filter { it.menuItem.id == menuItemId }

    /**
     * first throws NoSuchElementException when no record has this id.
     */
    fun getItem(id: Long) = items.first { it.cartRecord.id == id }

    fun addItem(menuItem: MenuItem, count: Int, groupId: Long?): CartItem {
        // The new count adds to the count of the first record for this menu item. With records of
        // 2 and 1, adding 1 gives 3, and that value is set on the first record.
        val resultCount = (getSingleItem(menuItem.id)?.cartRecord?.count ?: 0) + count
        return addItemWithCount(menuItem, resultCount, groupId)
    }

    fun getCount(menuItem: MenuItem, selectedModifiers: List<CartRecord.ModifierInfo>): Int {
        val item = getSameCartItem(menuItem.id, 0, selectedModifiers)
        return item?.cartRecord?.count ?: 0
    }

    /**
     * Raises the record with the same modifier set by one, or starts a new record at 1.
     */
    fun addItem(menuItem: MenuItem, selectedModifiers: List<CartRecord.ModifierInfo>, groupId: Long?) {
        val item = getSameCartItem(menuItem.id, 0, selectedModifiers)
        var count = item?.cartRecord?.count ?: 0
        count++
        addItemWithCount(menuItem, selectedModifiers, count, groupId)
    }

    fun addItemWithCount(menuItem: MenuItem, selectedModifiers: List<CartRecord.ModifierInfo>, count: Int, groupId: Long?) {
        if (totalCount == 0) Analytics.logFirstDishAdded(menuItem, groupId)

        val item = getSameCartItem(menuItem.id, 0, selectedModifiers)
        if (item != null) {
            setCount(item, count)
            saveRecordToDb(item.cartRecord)
        } else {
            // A new record is raised to at least minCount; for example, a count of 1 with minCount
            // 2 stores 2.
            val cartItem = CartItem(CartRecord(menuItemId = menuItem.id, modifiers = selectedModifiers), menuItem)
            items = items + cartItem
            cartItem.cartRecord.count = count.coerceAtLeast(menuItem.minCount)
            saveRecordToDb(cartItem.cartRecord)
        }
    }

    /**
     * A record matches when it has the same menu item, the same number of modifiers and an id
     * other than cartRecordId, and each selected modifier has an entry with the same id and count.
     * Order is ignored: selected [(5,1),(7,2)] matches a record with [(7,2),(5,1)] but not one
     * with [(5,1),(7,1)]. Passing 0 skips only a record whose id is 0.
     */
    private fun getSameCartItem(menuItemId: Long, cartRecordId: Long, selectedModifiers: List<CartRecord.ModifierInfo>): CartItem? {
        items.forEach { cartItem ->
            if (cartItem.cartRecord.modifiers.size == selectedModifiers.size
                    && cartItem.menuItem.id == menuItemId
                    && cartItem.cartRecord.id != cartRecordId) {
                if (selectedModifiers.all { selectedModifier ->
                            cartItem.cartRecord.modifiers.any { it.id == selectedModifier.id && it.count == selectedModifier.count }
                        }) {
                    return cartItem
                }
            }
        }
        return null
    }

    /**
     * Gives an existing record a new modifier set. Its own id is excluded from the search so it
     * cannot match itself. If another record already has that set, the counts merge (2 and 3 give
     * 5, capped at maxCount by setCount) and the other record is removed.
     */
    fun saveModifiers(cartItem: CartItem, selectedModifiers: List<CartRecord.ModifierInfo>) {
        val item = getSameCartItem(cartItem.menuItem.id, cartItem.cartRecord.id, selectedModifiers)
        cartItem.cartRecord.modifiers = selectedModifiers
        if (item != null) {
            setCount(cartItem, cartItem.cartRecord.count + item.cartRecord.count)
            removeAll(item)
        }
        saveRecordToDb(cartItem.cartRecord)
    }

    /**
     * Sets an absolute count on the first record for the menu item. The count is raised to
     * minCount, then capped at maxCount by setCount. A record created for a count of 0 starts with
     * isDeleted set.
     */
    fun addItemWithCount(menuItem: MenuItem, count: Int, groupId: Long?): CartItem {
        if (totalCount == 0) Analytics.logFirstDishAdded(menuItem, groupId)

        var cartItem = getSingleItem(menuItem.id)
        if (cartItem == null) {
            cartItem = CartItem(CartRecord(menuItemId = menuItem.id), menuItem)
            cartItem.isDeleted = count == 0
            items = items + cartItem
        }
        setCount(cartItem, count.coerceAtLeast(menuItem.minCount))
        return cartItem
    }

    /**
     * Adds one; at maxCount, setCount caps it, so the count stays the same.
     */
    fun addItem(item: CartItem) = setCount(item, item.cartRecord.count + 1)

    /**
     * Every change of count goes through here: the count is capped, the item is appended when the
     * list does not contain it, and the record is saved, which also dispatches the change.
     */
    private fun setCount(item: CartItem, count: Int) {
        item.cartRecord.count = count.coerceAtMost(item.menuItem.maxCount)
        if (!items.contains(item)) {
            items = items + item
        }
        saveRecordToDb(item.cartRecord)
    }

    fun addItem(item: MenuItem, groupId: Long?) = addItem(item, 1, groupId)

    /**
     * Takes one from the first record of the menu item, or returns null when the cart has none.
     */
    fun removeItem(menuItem: MenuItem): CartItem? {
        val cartItem = getSingleItem(menuItem.id) ?: return null
        removeItem(cartItem)
        return cartItem
    }

    /**
     * Decrements while the count is above minCount; otherwise the count drops to 0 and the record
     * is deleted. With minCount 2, a count of 3 goes to 2, and a count of 2 goes to 0. With
     * onlyMarkDeleted, the zero-count item stays in items until clearDeletedItems or
     * removeZeroCountItems drops it.
     */
    fun removeItem(item: CartItem, onlyMarkDeleted: Boolean = false) {
        if (item.cartRecord.count > item.menuItem.minCount) {
            item.cartRecord.count--
            saveRecordToDb(item.cartRecord)
        } else {
            item.cartRecord.count = 0
            if (!onlyMarkDeleted) {
                items = items - item
            }
            removeRecordFromDb(item.cartRecord)
        }
    }

    fun removeAll(item: CartItem) {
        items = items - item
        removeRecordFromDb(item.cartRecord)
    }

    private fun dispatchCartChanged() {
        cartChangedSubject.onNext(Empty)
    }

    private fun saveRecordToDb(record: CartRecord) {
        // The signal goes out before the write finishes, so observers read the in-memory items,
        // not the database.
        dispatchCartChanged()
        Completable.fromCallable { cartRecordDao.insert(record) }
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.emptyAction(), RxUtils.defaultError())
                .addToComposite(disposables)
    }

    private fun removeRecordFromDb(record: CartRecord) {
        dispatchCartChanged()
        Completable.fromCallable { cartRecordDao.delete(record) }
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.emptyAction(), RxUtils.defaultError())
                .addToComposite(disposables)
    }

    // delete selected mods if they were removed from item
    private fun cleanOldModifiers() {
        // Keeps only modifiers whose id appears in one of the current menu item's modifier groups.
        // This changes the records in memory only; nothing is saved here.
        items.forEach {
            it.cartRecord.modifiers = it.cartRecord.modifiers.filter { mod ->
                it.menuItem.modifierGroups
                        .flatMap { group -> group.modifiers.map { item -> item.id } }
                        .toSet().contains(mod.id)
            }
        }
    }

    /**
     * Deferred until subscription. The deletes and the list filter share one transaction, and no
     * cart-changed signal is sent.
     */
    fun removeZeroCountItems(): Completable {
        return Completable.fromCallable {
            database.runInTransaction {
                items
                        .filter { it.cartRecord.count <= 0 }
                        .forEach { cartRecordDao.delete(it.cartRecord) }
                items = items.filter { it.cartRecord.count > 0 }
            }
        }
    }

    private fun loadCartRecordsFromDb() {
        reloadCartCompletable()
                .subscribeOn(appSchedulers.io())
                .subscribe(RxUtils.emptyAction(), RxUtils.defaultError())
                .addToComposite(disposables)
    }

    /**
     * Records whose menu item is not found are left out of items but stay in the database. The
     * signal is sent after the transaction ends.
     */
    fun reloadCartCompletable(): Completable {
        return Completable.fromCallable {
            database.runInTransaction {
                items = cartRecordDao.getAll().mapNotNull { record ->
                    menuRepository.getItem(record.menuItemId)?.let { item ->
                        CartItem(record, item)
                    }
                }
                cleanOldModifiers()
            }
            dispatchCartChanged()
        }
    }

    fun hasDeletedItems() = items.any { !it.isAvailable }

    fun hasAvailableItems() = items.any { it.isAvailable }

    /**
     * Deletes the records synchronously on the calling thread; it is called inside the transaction
     * of modifyOnCartValidation.
     */
    private fun removeMenuItems(menuItemIds: List<Long>) {
        val menuItemIdsSet = menuItemIds.toSet()
        items
                .filter { it.menuItem.id in menuItemIdsSet }
                .forEach { cartRecordDao.delete(it.cartRecord) }
        items = items.filter { it.menuItem.id !in menuItemIdsSet }
    }

    /**
     * Each removeAll sends its own signal and starts its own asynchronous delete.
     */
    fun clearDeletedItems() {
        items.filter { !it.isAvailable || it.cartRecord.count == 0 }
                .forEach(this::removeAll)
    }


    fun removeUnauthorizedCalculator() {
        unauthorizedCartCalculator = null
    }

    fun cartChangedObservable(): Observable<Empty> = cartChangedSubject

    /**
     * Each response item replaces every record for that menu item with one record built from the
     * response count and modifiers. Whatever remains is marked deleted, and if anything remains,
     * menuRepository.menuItemRemoved is called. Response items with no known menu item are
     * dropped. All of it runs synchronously on the calling thread.
     */
    fun modifyOnCartValidation(responseItems: List<CartValidationResponse.MenuItem>) {
        database.runInTransaction {
            removeMenuItems(responseItems.map { it.item.id })
            this.items.forEach { it.isDeleted = true }
            val isMenuItemRemoved = this.items.isNotEmpty()
            val newItems = responseItems.mapNotNull { mapCartItem(it) }
            newItems.forEach {
                cartRecordDao.insert(it.cartRecord)
            }
            this.items = this.items + newItems
            if (isMenuItemRemoved) {
                menuRepository.menuItemRemoved()
            }
        }
        dispatchCartChanged()
    }

    private fun mapCartItem(responseItem: CartValidationResponse.MenuItem): CartItem? {
        return menuRepository.getItem(responseItem.item.id)?.let {
            CartItem(
                    CartRecord(
                            menuItemId = responseItem.item.id,
                            count = responseItem.count,
                            modifiers = responseItem.modifiers.map { CartRecord.ModifierInfo(it.modifier.id, it.count) }
                    ), it
            )
        }
    }

    /**
     * Items whose menu item is gone are marked deleted and their records deleted, but they stay in
     * items.
     */
    fun validateCart(): Completable {
        return Completable.fromAction {
            items.forEach { cartItem ->
                if (menuRepository.getItem(cartItem.menuItem.id) == null) {
                    cartItem.isDeleted = true
                    cartRecordDao.delete(cartItem.cartRecord)
                }
            }
            dispatchCartChanged()
        }
    }

    /**
     * Deletes synchronously on the calling thread, and the item stays in the list.
     */
    fun removeRecordFromDbAndMark(item: CartItem) {
        cartRecordDao.delete(item.cartRecord)
        item.isDeleted = true
        dispatchCartChanged()
    }

    /**
     * The list is emptied and the signal sent at once, while deleteAll runs on io afterwards.
     */
    fun clearCart() {
        items = emptyList()
        Completable.fromAction {
            cartRecordDao.deleteAll()
        }
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe(RxUtils.emptyAction(), RxUtils.defaultError())
                .addToComposite(disposables)
        dispatchCartChanged()
    }

}
