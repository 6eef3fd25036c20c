/*
 * Computes cart totals, discounts, gifts and bonus points by running a JavaScript calculateCart
 * function in Rhino. When it cannot run the script, it falls back to a plain sum of item prices.
 * calculate filters the cart and maps it into JsCartItem and JsModifier values. calculateInternal
 * then serializes JsCart, JsOrder and JsPromoCodes to JSON with Moshi and defines them as global
 * JS variables beside the server context before calling calculateCart. The returned JS object is
 * read field by field into a CalculatorResult, with parseDiscounts and parseGifts turning its
 * arrays into Discount and Gift lists.
 */
package com.telvavik.deliveryguru.cartmanager.calculator

import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.CartItem
import com.telvavik.deliveryguru.cartmanager.Discount
import com.telvavik.deliveryguru.data.api.models.Gift
import com.telvavik.deliveryguru.data.api.models.PromoCode
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.utils.toJson
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import timber.log.Timber

/**
 * function is script source that must define calculateCart, and serverContext is JSON text exposed
 * to it as javaSrvCtx. If either is null, calculate always returns the fallback sum.
 */
class CartCalculator(
    private val moshi: Moshi,
    private val function: String?,
    private val serverContext: String?
) {


    fun calculate(
        items: List<CartItem>,
        bonusPoints: Float,
        paymentType: String,
        deliveryType: String?,
        promoCodes: List<PromoCode>
    ): CalculatorResult {
        // Only available items with a count above zero reach the script, so an item with count 0
        // is dropped here.
        val jsCartItems = items
            .filter { it.isAvailable && it.cartRecord.count > 0 }
            .map { mapCartItem(it) }
        // An empty filtered list also skips the script. Any Throwable from running or reading the
        // script is logged and replaced by the fallback sum.
        return if (function != null && serverContext != null && jsCartItems.isNotEmpty()) {
            try {
                calculateInternal(jsCartItems, bonusPoints, paymentType, deliveryType, promoCodes)
            } catch (e: Throwable) {
                Timber.e(e)
                defaultResult(items)
            }
        } else {
            Timber.d("Not calculating. function null = ${function == null}, context null = ${serverContext == null}, no items = ${jsCartItems.isEmpty()}")
            defaultResult(items)
        }

    }

    /**
     * Adds the price of every available item regardless of its count, and uses the sum both as the
     * first value and as totalPrice. For example, available prices 150 and 90 give 240 for each.
     */
    private fun defaultResult(items: List<CartItem>): CalculatorResult =
        items.filter { it.isAvailable }.map { it.price }.fold(BigDecimal.valueOf(0)) { acc, it ->
            acc.add(it)
        }
            .let { CalculatorResult(it, totalPrice = it) }

    /**
     * Each cart modifier is looked up on the menu item by id; modifiers not found there are
     * dropped by mapNotNull. Price and flags come from the menu modifier, and count comes from the
     * cart record.
     */
    private fun mapCartItem(cartItem: CartItem) =
        JsCartItem(
            cartItem.menuItem.id,
            cartItem.cartRecord.count,
            cartItem.menuItem.price,
            cartItem.cartRecord.modifiers.mapNotNull {
                cartItem.menuItem.findModifier(it.id)
                    ?.let { mi -> JsModifier(mi.id, mi.price, it.count, mi.quantitative, mi.master) }
            }
        )

    private fun calculateInternal(
        items: List<JsCartItem>, bonusPoints: Float, paymentType: String, deliveryType: String?,
        promoCodes: List<PromoCode>
    ): CalculatorResult {

        // Optimization level -1 puts Rhino in interpreted mode, so no JVM classes are generated at
        // runtime.
        val context = Context.enter()!!
        context.optimizationLevel = -1
        // A fresh scope per call keeps globals from an earlier calculation from leaking into this
        // one.
        val scope = context.initStandardObjects()
        val jsCart = JsCart(items)
        val jsOrder = JsOrder(bonusPoints, paymentType, deliveryType)
        // Time is passed to the script in whole seconds, for example 5_250 ms becomes 5.
        val jsPromoCodes = JsPromoCodes(
            TimeUnit.MILLISECONDS.toSeconds(Utils.getCorrectCurrentTime()),
            promoCodes
        )
        Timber.d("jsCart=$jsCart")
        Timber.d("jsOrder=$jsOrder")
        Timber.d("jsPromoCodes=$jsPromoCodes")
        // The script source runs first so calculateCart exists, and all four variables are defined
        // before the call below uses them.
        context.evaluateString(scope, function!!, null, 0, null)
        // serverContext is already JSON text, so it takes the String overload and skips Moshi.
        context.evaluateString(
            scope,
            createJsVariable("javaSrvCtx", serverContext),
            "server_context",
            0,
            null
        )
        context.evaluateString(
            scope,
            createJsVariable("javaDevCxt", jsPromoCodes),
            "DEVICE_CONTEXT",
            0,
            null
        )
        context.evaluateString(scope, createJsVariable("javaCart", jsCart), "cart", 0, null)
        context.evaluateString(scope, createJsVariable("javaOrder", jsOrder), "order", 0, null)

        val res = context.evaluateString(
            scope,
            "calculateCart(javaCart, javaDevCxt, javaSrvCtx, javaOrder);",
            null,
            0,
            null
        )

        // The script must return a JS object; anything else fails this cast, and calculate then
        // falls back.
        val resultObj = res as NativeObject

        // Only the four prices are read leniently. A missing bonus_points object, promo_actions
        // array or gifts array throws, and the whole result falls back to the plain sum.
        val calc = CalculatorResult(
            getPriceValue(resultObj, "total_items"),
            getPriceValue(resultObj, "total_discount"),
            getPriceValue(resultObj, "total_sum"),
            getPriceValue(resultObj, "delivery_price"),
            parseDiscounts(resultObj),
            resultObj.get("bonus_points").let { it as NativeObject }
                .get("points_expected").toString().toFloat(),
            resultObj.get("bonus_points")?.let { it as NativeObject }?.get("points_used").toString()
                .toFloat(),
            parseGifts(resultObj)
        )

        val bonusPointsObj = resultObj.get("bonus_points") as NativeObject

        Timber.d(
            "calculator result. total_items = %s, total_discount = %s, total_sum = %s, delivery_price = %s, points_expected = %s, points_used = %s, promo_actions = %s, gifts = %s",
            resultObj.get("total_items").toString(),
            resultObj.get("total_discount").toString(),
            resultObj.get("total_sum").toString(),
            resultObj.get("delivery_price").toString(),
            bonusPointsObj.get("points_expected").toString(),
            bonusPointsObj.get("points_used").toString(),
            calc.discountsList.toString(),
            calc.gifts.toString()
        )
        // Releases the Rhino context entered at the start of this method on the current thread.
        Context.exit()
        return calc
    }

    private fun parseDiscounts(resultObj: NativeObject): List<Discount> = resultObj["promo_actions"]
        .let { it as NativeArray }
        .map {
            it as NativeObject
            Discount(
                it.get("id").toString().toLong(),
                it.get("name").toString(),
                BigDecimal(it.get("discount").toString()),
                it.get("percent").toString().toDouble().toInt(),
                parseGifts(it)
            )
        }

    /**
     * A count of "2.0" becomes 2. A gifts value that is missing or is not an array makes the cast
     * fail.
     */
    private fun parseGifts(resultObj: NativeObject): List<Gift> = resultObj["gifts"]
        .let { it as NativeArray }
        .map {
            it as NativeObject
            Gift(
                it.get("id").toString().toLong(),
                it.get("count").toString().toDouble().toInt(),
                BigDecimal(it.get("price").toString())
            )
        }


    /**
     * Reads the value's text as a decimal, for example 250.0 becomes BigDecimal 250.0. A missing
     * or non-numeric value is logged and read as zero.
     */
    private fun getPriceValue(resultObj: NativeObject, objectName: String) =
        try {
            BigDecimal(resultObj.get(objectName).toString())
        } catch (e: Exception) {
            Timber.e(e)
            BigDecimal.ZERO
        }

    // The JSON is embedded in a single-quoted JS string literal, so backslashes and quotes are escaped
    private fun createJsVariable(name: String, json: String?): String =
        "var $name = JSON.parse('${json?.replace("\\", "\\\\")?.replace("'", "\\'")}');"

    /**
     * The object is serialized by Moshi and then escaped and wrapped by the String overload.
     */
    private fun createJsVariable(name: String, javaObject: Any?): String =
        createJsVariable(name, moshi.toJson(javaObject))
}
