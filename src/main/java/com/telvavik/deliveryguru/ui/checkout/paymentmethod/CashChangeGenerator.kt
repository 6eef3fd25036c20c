/*
 * Builds a sorted list of suggested cash amounts a customer might hand over for a given price in a
 * given currency. The public generate picks the banknote sizes and the special cases for each
 * currency and passes them to the private generate. The private generate gathers candidates from
 * getChanges, then removes duplicates and zeros and sorts them in ascending order. An amount that
 * a banknote already divides evenly produces zero, so it never appears in the result.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.telvavik.deliveryguru.utils.Currency
import com.telvavik.deliveryguru.utils.isNotZero
import com.telvavik.deliveryguru.utils.isZero
import java.math.BigDecimal

object CashChangeGenerator {
    /**
     * The when has a branch for every Currency value shown, so each currency maps to its own
     * denominations and special cases.
     */
    fun generate(currency: Currency, price: BigDecimal): List<BigDecimal> {
        return when (currency) {
            Currency.USD -> generate(
                price = price,
                baseBanknotes = listOf(5, 10, 20, 50, 100),
                specialCases = listOf(SpecialCase(20, 50))
            )
            Currency.GBP -> generate(
                price = price,
                baseBanknotes = listOf(5, 10, 20, 50),
                specialCases = listOf(SpecialCase(20, 50))
            )
            Currency.EGP -> generate(
                price = price,
                baseBanknotes = listOf(10, 20, 50, 100, 200),
                specialCases = listOf(SpecialCase(20, 50))
            )

            Currency.RUB -> generate(
                price = price,
                baseBanknotes = listOf(50, 100, 200, 500, 1000, 2000, 5000),
                specialCases = listOf(SpecialCase(200, 500), SpecialCase(2000, 5000))
            )
        }
    }

    /**
     * For example, with USD and a price of 73, the base notes give 75, 80, 80, 100 and 100, and
     * SpecialCase(20, 50) gives 50 + 40 = 90, so the result is 75, 80, 90, 100.
     */
    private fun generate(
        price: BigDecimal,
        baseBanknotes: List<Int>,
        specialCases: List<SpecialCase>): List<BigDecimal> = mutableListOf<BigDecimal>().apply {

        // Base notes use a zero offset, so each candidate is just the price rounded up to that
        // note.
        addAll(getChanges(price, baseBanknotes, BigDecimal.ZERO))

        // Amounts paid with one larger note (offset) plus smaller notes for the rest of the price
        specialCases.forEach { specialCase ->
            if (price > specialCase.offset.toBigDecimal()) {
                // The special case rounds only the part of the price left above the offset, and
                // only to the special-case note, then adds the offset back.
                addAll(
                    getChanges(
                        price = price - specialCase.offset.toBigDecimal(),
                        validValues = listOf(specialCase.banknote),
                        offset = specialCase.offset.toBigDecimal()
                    )
                )
            }
        }
    }
        .distinct()
        .filter { change -> change.isNotZero() }
        .sorted()
        .toMutableList()

    // Rounds the price up to the next multiple of each banknote (zero when it already is one), then adds the offset
    private fun getChanges(
        price: BigDecimal,
        validValues: List<Int>,
        offset: BigDecimal
    ): List<BigDecimal> = validValues.map { value ->
        val values = price.divideAndRemainder(value.toBigDecimal())
        // divideAndRemainder returns [quotient, remainder]. For a price of 23 and a note of 20 it
        // gives [1, 3], so the candidate is (1 + 1) * 20 = 40.
        if (values[1].isZero()) BigDecimal.ZERO
        else (values.first() + BigDecimal.ONE) * value.toBigDecimal()
    }.map { if (it.isZero()) it else it + offset }

    /**
     * banknote is the size the remaining price is rounded up to, and offset is the larger note
     * taken out of the price first.
     */
    private class SpecialCase(val banknote: Int, val offset: Int)
}
