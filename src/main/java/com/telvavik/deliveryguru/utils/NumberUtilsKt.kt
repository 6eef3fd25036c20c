@file:JvmName("NumberUtilsKt")

package com.telvavik.deliveryguru.utils

import java.math.BigDecimal

/**
 * compareTo ignores scale, so 0.00 counts as zero, unlike equals.
 */
fun BigDecimal.isZero() = compareTo(BigDecimal.ZERO) == 0

fun BigDecimal.isNotZero() = !isZero()

/**
 * Конвертация цены для отправки на сервер
 * Убирает разделитель в разрядах, заменяет запятую в десятичной части на точку
 */
fun BigDecimal.formatPriceForServer(): String = NumberUtils.formatPriceForServer(this)
