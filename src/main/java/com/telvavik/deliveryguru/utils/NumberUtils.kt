/*
 * Formats prices and bonuses for display and for the server, appending a currency symbol chosen
 * from Prefs.currency. Display uses the locale's grouping, while the server format forces two
 * decimals and a dot.
 */
package com.telvavik.deliveryguru.utils

import android.content.Context
import com.telvavik.deliveryguru.R
import java.math.BigDecimal
import java.text.DecimalFormat

object NumberUtils {

    fun formatPriceWithCurrency(price: String): String {
        return "$price ${getCurrency()}"
    }

    private fun formatPrice(price: BigDecimal): String {
        // The default pattern groups digits and keeps at most three fraction digits; for example,
        // 1234.5 prints as "1,234.5" in an English locale.
        val df = DecimalFormat()
        return df.format(price.toDouble())
    }

    fun formatPriceWithCurrency(context: Context, price: BigDecimal): String {
        return context.getString(R.string.price_format, formatPrice(price), getCurrency())
    }

    fun formatDiscountPrice(context: Context, price: BigDecimal): String {
        return context.getString(
            R.string.discount_price_format,
            formatPriceWithCurrency(context, price)
        )
    }

    fun formatBonus(bonus: Float): String {
        // Keeps up to two decimals and drops trailing zeros, so 2.5f gives "2.5" and 0.0f gives
        // "0".
        return DecimalFormat("#.##").format(bonus.toDouble())
    }

    /**
     * Конвертация цены для отправки на сервер
     * Убирает разделитель в разрядах, заменяет запятую в десятичной части на точку
     */
    fun formatPriceForServer(price: BigDecimal): String {
        // For example, 1234.5 gives "1234.50". Rounding is DecimalFormat's default half-even,
        // applied to the double value.
        return DecimalFormat("0.00").apply {
            decimalFormatSymbols = decimalFormatSymbols.apply { decimalSeparator = '.' }
        }.format(price.toDouble())
    }

    private fun getCurrency(): String {
        // This when has no else branch, so every Currency value needs a branch here.
        return when (Prefs.currency) {
            Currency.USD -> "$"
            Currency.GBP -> "\u00a3"
            Currency.EGP -> "L.E."
            Currency.RUB -> "\u20bd"
        }
    }
}
