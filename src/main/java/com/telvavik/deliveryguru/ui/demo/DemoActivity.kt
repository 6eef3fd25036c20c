/*
 * Demo screen that links a cart button to a click counter and enables the get-code button when the
 * phone input is valid. onCreate inflates the binding first because both init methods read their
 * views through it.
 */
package com.telvavik.deliveryguru.ui.demo

import android.os.Bundle
import com.telvavik.deliveryguru.databinding.ActivityDemoBinding
import com.telvavik.deliveryguru.ui.base.BaseActivity
import com.telvavik.deliveryguru.ui.widget.CartButton

class DemoActivity : BaseActivity() {

    private lateinit var binding: ActivityDemoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDemoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initCartButton()
        initPhoneBehavior()
    }

    private fun initCartButton() {
        // Held only in this closure. The main button and button two add one, button one subtracts
        // one, and every change redraws through updateButton.
        var count = 0

        fun updateButton() {
            binding.cartButton.setCount(count)
            binding.cartButton.setState(count == 0)
        }

        binding.cartButton.clickListener = object : CartButton.ClickListener {
            override fun onMainButton() {
                count++
                updateButton()
            }

            override fun onButtonOne() {
                count--
                updateButton()
            }

            override fun onButtonTwo() {
                count++
                updateButton()
            }
        }
    }

    private fun initPhoneBehavior() {
        binding.phoneView.setTextChangedListener {
            // Runs on each text change, so the button follows phone validity only after the first
            // edit.
            binding.getCodeButton.isEnabled = binding.phoneView.isValidPhone
        }
    }

}
