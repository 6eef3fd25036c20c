/*
 * Extension helpers that switch a step icon between its enabled and disabled backgrounds.
 * Disabling also tints the image with the normal icon colour.
 */
@file:JvmName("OrderStepViewKt")

package com.telvavik.deliveryguru.ui.widget

import android.graphics.PorterDuff
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.telvavik.deliveryguru.R

fun ImageView.stepEnable() {
	setBackgroundResource(R.drawable.step_enable)
}

fun ImageView.stepDisable() {
	setBackgroundResource(R.drawable.step_disable)
	setColorFilter(
		ContextCompat.getColor(
			context,
			R.color.OrderStatusIconColorNormal,
		),
		PorterDuff.Mode.SRC_IN,
	)
}
