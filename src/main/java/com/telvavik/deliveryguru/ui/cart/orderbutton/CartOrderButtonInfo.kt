/*
 * Bundles the region, the cart calculation, whether ordering is open now and today's working hours
 * that the presenter sends to the button.
 */
package com.telvavik.deliveryguru.ui.cart.orderbutton

import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.api.models.WorkingHour

data class CartOrderButtonInfo(
        val region: Region,
        val calculatorResult: CalculatorResult,
        val isWorking: Boolean,
        val workingHour: WorkingHour?)
