/*
 * Checks the app's storage paths under Robolectric: cart and menu rows written through DAOs that
 * AppModule builds on an app database, JSON read with the Moshi instance AppModule provides, and
 * order details written to Prefs and read back. The two database tests run their body on a
 * single-thread executor and block on get(), so a failing assertion there comes back as an
 * ExecutionException and still fails the test.
 */
package com.telvavik.deliveryguru

import com.telvavik.deliveryguru.data.api.models.Banner
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.database.CartRecord
import com.telvavik.deliveryguru.data.database.DatabaseTypesConverter
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.BannerType
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.di.AppModule
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The app's storage: Room cart rows, the API's JSON through the app's Moshi, saved order details. */
@RunWith(AppTestRunner::class)
class DataTest {
    /**
     * Shared by the parse test and by each DatabaseTypesConverter that the database tests build.
     */
    private val moshi = AppModule.moshi()

    @Test
    fun cartRowsAreStoredAndReadThroughTheDatabase() = java.util.concurrent.Executors.newSingleThreadExecutor().submit {
        val module = AppModule
        val dao = module.cartRecordDao(module.appDatabase(RuntimeEnvironment.getApplication(), DatabaseTypesConverter(moshi)))
        val record = CartRecord(menuItemId = 7, modifiers = listOf(CartRecord.ModifierInfo(3, 2)), count = 2)
        dao.insert(record)
        val rows = dao.getAll()
        // Only ids are compared, and exactly one is expected, so a row left in the table from
        // before would make this fail.
        assertEquals(listOf(record.id), rows.map { it.id })
        // The modifier list survives the converter intact: one ModifierInfo(3, 2) goes in and the
        // same one comes out.
        assertEquals(listOf(CartRecord.ModifierInfo(3, 2)), rows[0].modifiers)
        dao.delete(rows[0])
        // The row that was read back, not the original object, is the one deleted, and the table
        // must then be empty.
        assertEquals(0, dao.getAll().size)
    }.get().let { }

    @Test
    fun aTagFilterMatchesWholeTagIdsOnly() = java.util.concurrent.Executors.newSingleThreadExecutor().submit {
        val module = AppModule
        val dao = module.menuItemDao(module.appDatabase(RuntimeEnvironment.getApplication(), DatabaseTypesConverter(moshi)))
        dao.insertAll(listOf(MenuItem(id = 1, tagIds = listOf(1, 3)), MenuItem(id = 2, tagIds = listOf(12)), MenuItem(id = 3, tagIds = listOf(21, 3))))
        val menu = App.instance().appComponent().menuRepository()
        // Tags must match as whole ids. With an empty query and tag 1, item 1 (tags 1, 3) matches.
        // Items 2 (tag 12) and 3 (tags 21, 3) contain the digit 1 but not the id 1, so only 1L
        // comes back.
        assertEquals(listOf(1L), menu.searchItems("", listOf(1)).blockingGet().map { it.id })
    }.get().let { }

    @Test
    fun apiAnswersParseWithDecimalsEnumsAndDefaults() {
        val order = moshi.adapter(Order::class.java).fromJson(
            """{"id":5,"status":"new","total_sum":"1723.50","delivery_price":250,"created_at":1700000000}""")!!
        // For BigDecimal, assertEquals uses equals, which also compares scale, so the string
        // "1723.50" must keep both of its decimals.
        assertEquals(BigDecimal("1723.50"), order.totalPrice)
        // The integer 250 is compared with compareTo, so 250 and 250.00 count as equal.
        assertEquals(0, BigDecimal(250).compareTo(order.deliveryPrice))
        assertEquals(1700000000L, order.createdAtSeconds)
        // A missing items member reads as an empty list, not null.
        assertEquals(emptyList<Any>(), order.items)
        val banners = moshi.adapter(Array<Banner>::class.java).fromJson("""[{"id":1,"type":"free_delivery"},{"id":2,"type":"unknown"}]""")!!
        assertEquals(BannerType.FREE_DELIVERY, banners[0].type)
        // An unknown banner type reads as a null type rather than failing the whole array.
        assertNull(banners[1].type)
    }

    @Test
    fun orderDetailsAreKeptInPrefs() {
        Prefs.orderDetails = OrderDetails(shippingType = ShippingType.DELIVERY, address = Address("Riverside", "Main", "5"), peopleCount = 3)
        val saved = Prefs.orderDetails
        assertEquals(ShippingType.DELIVERY, saved.shippingType)
        // The address reads back as its three parts joined by single spaces.
        assertEquals("Riverside Main 5", saved.address!!.address())
        assertEquals(3, saved.peopleCount)
    }
}
