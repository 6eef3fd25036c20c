/*
 * Shows an order's progress as a row of four stage icons with labels, joined by three connector
 * views text1 to text3. Each constructor inflates the layout and greys out every icon. setStep
 * then marks stages 0 up to the given index as active and colours each connector that leads to a
 * reached stage. For pickup orders it also swaps the third stage's label and icon.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.OrderStepViewBinding
import com.telvavik.deliveryguru.utils.ViewUtils

class OrderStepView : LinearLayout {
	constructor(context: Context) : super(context) {
		initView()
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		initView()
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		initView()
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
		context, attrs, defStyleAttr, defStyleRes
	) {
		initView()
	}

	private lateinit var binding: OrderStepViewBinding
	/**
	 * Both arrays are built lazily on first use, in initView, after binding has been assigned.
	 * Index i of stepArray pairs with index i of stepTexts, and the third label is deliveryText.
	 */
	private val stepArray: Array<ImageView> by lazy {
		arrayOf(
			binding.step1,
			binding.step2,
			binding.step3,
			binding.step4,
		)
	}
	private val stepTexts: Array<TextView> by lazy {
		arrayOf(
			binding.step1Text,
			binding.step2Text,
			binding.deliveryText,
			binding.step4Text,
		)
	}

	private fun initView() {
		binding = OrderStepViewBinding.bind(inflate(context, R.layout.order_step_view, this))
		// Every stage starts disabled. setStep only ever enables stages.
		stepArray.forEach { it.stepDisable() }
	}

	/**
	 * @param steps the current step
	 * @param isDelivery true is Delivery, false is Pickup
	 */
	fun setStep(steps: Int, isDelivery: Boolean) {

		// set the current step and previous steps to Active
		for (index in 0..steps) {
			// The range is inclusive, so steps = 2 activates step1 to step3. Values 0 to 3 are
			// valid, 4 or more throws ArrayIndexOutOfBoundsException, and a negative value gives
			// an empty range.
			stepArray[index].stepEnable()
			ViewUtils.setTextAppearance(stepTexts[index], R.style.STA)
		}
		// Connector k is coloured once steps ≥ k, so steps = 2 colours text1 and text2 but not
		// text3.
		if (steps > 0) {
			binding.text1.setTextColor(
				ContextCompat.getColor(
					context,
					R.color.OrderStatusDottedLineActive,
				)
			)
			ViewUtils.setTextAppearance(binding.step1Text, R.style.STA)
		}
		if (steps > 1) {
			binding.text2.setTextColor(
				ContextCompat.getColor(
					context,
					R.color.OrderStatusDottedLineActive,
				)
			)
			ViewUtils.setTextAppearance(binding.step2Text, R.style.STA)
		}
		if (steps > 2) {
			binding.text3.setTextColor(
				ContextCompat.getColor(
					context,
					R.color.OrderStatusDottedLineActive,
				)
			)
			ViewUtils.setTextAppearance(binding.deliveryText, R.style.STA)
		}

		/**
		 * IS Pickup
		 */
		if (!isDelivery) {
			// For pickup, the third stage reads order_ready and shows a dish icon, which is
			// replaced by the bag icon when the is_resturant resource is false.
			binding.deliveryText.setText(R.string.order_ready)
			binding.step3.setImageResource(R.drawable.ic_dish)
			// set foodBag icon instead of Dish
			if (!resources.getBoolean(R.bool.is_resturant)) {
				binding.step3.setImageResource(R.drawable.ic_bag_add)
			}
		}
	}
}
