/*
 * Screen where the user reviews the delivery address and fills in entrance, intercom, floor, flat
 * and comment before confirming delivery. On creation it restores any saved order address into the
 * fields, and the done button is enabled only while the address field holds text. Tapping the
 * address asks for confirmation before opening the order-type screen. Tapping done merges the
 * extra fields into the saved address and hands it to the presenter. The presenter answers through
 * onAddressSelected, which closes the screen with RESULT_OK when asked to finish.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ActivityDeliveryAddressBinding
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Currency
import com.telvavik.deliveryguru.utils.KeyboardHelper
import com.telvavik.deliveryguru.utils.Prefs
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class DeliveryAddressActivity : Hilt_DeliveryAddressActivity(), DeliveryAddressMvpView {

    @InjectPresenter
    lateinit var presenter: DeliveryAddressPresenter

    @ProvidePresenter
    fun providePresenter(): DeliveryAddressPresenter {
        // Moxy calls this through the presenters binder; the instance comes from the Hilt entry
        // point instead of being constructed here.
        val activityComponent = EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java)
        return activityComponent.shippingPresenter()
    }

    private lateinit var binding: ActivityDeliveryAddressBinding

    override fun getTitleResId() = R.string.delivery

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)

        // Runs after inflation because it writes to the bound views.
        initAddressViews()

        KeyboardHelper().apply {
            initialize(this@DeliveryAddressActivity, binding.keyboardLayout.keyboardHelper) {
                // The helper's callback flag hides the done button when true and shows it again
                // when false.
                binding.addressDoneButton.visibility = if (it) View.GONE else View.VISIBLE
            }
        }

        binding.addressDoneButton.setOnClickListener { onDoneClicked() }
        binding.addressEdit.setOnClickListener { onAddressClicked() }
    }

    private fun initAddressViews() {
        // The entrance and intercom row is shown only when the saved currency is RUB; any other
        // currency hides it.
        binding.entranceIntercomContainer.visibility = when (Prefs.currency) {
            Currency.RUB -> View.VISIBLE
            else -> View.GONE
        }

        // The watcher is added before the fields are restored, so the setText calls below already
        // update the done button: a saved address enables it and the empty reset disables it.
        runtimeEnableButton()

        // restore address
        Prefs.orderAddress?.let {
            binding.addressEdit.setText(it.address())
            binding.entranceEdit.setText(it.entrance)
            binding.intercomEdit.setText(it.intercom)
            binding.floorEdit.setText(it.floor)
            binding.flatEdit.setText(it.apartment)
            binding.commentEdit.setText(it.comment)
        } ?: run {
            // reset address
            binding.addressEdit.setText("")
        }
    }

    private fun runtimeEnableButton() {
        binding.addressEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The enabled state follows only the address field: any text, even spaces, enables
                // done, and an empty field disables it.
                val enabled = !TextUtils.isEmpty(binding.addressEdit.text)
                enableDoneButton(enabled)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun onAddressClicked() {
        // Only Continue has an action attached: it opens the order-type screen and logs the map
        // opening with the "checkout" source.
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_moon)
                .setTitle(R.string.address_change_confirmation)
                .addButton(R.string.dialog_cancel)
                .addButton(R.string.continue_word) {
                    startActivity(
                        SelectOrderTypeActivity.createIntent(this@DeliveryAddressActivity, true)
                    )
                    Analytics.logMapOpened("checkout")
                }
                .build()
        )
    }

    override fun showAddressValidError() {
        Toast.makeText(this, R.string.check_address, Toast.LENGTH_LONG).show()
    }

    private fun enableDoneButton(enable: Boolean) {
        binding.addressDoneButton.apply {
            isEnabled = enable
            val colorId = if (enable) {
                R.color.CheckoutPrimaryButtonTextColor
            } else {
                R.color.CheckoutDescriptionTextColor
            }
            setTextColor(ResourcesCompat.getColor(this@DeliveryAddressActivity.resources, colorId, null))
        }
    }

    private fun onDoneClicked() {
        val address = getAddress()
        // Analytics is logged before the presenter runs, so it is recorded even when the presenter
        // rejects the address or does nothing.
        Analytics.logChangeDeliveryMethods(Prefs.orderDetails, ShippingType.DELIVERY, address.address())
        // finish = true means an accepted address comes back through onAddressSelected(true) and
        // closes this screen.
        presenter.handleAddressSelection(address, true)
    }

    private fun getAddress(): Address {
        // The main address text is not read from addressEdit; it comes from the saved Address, and
        // only the extra fields are overwritten. Without a saved address a blank Address() is
        // used.
        val address = Prefs.orderAddress ?: Address()
        address.entrance = binding.entranceEdit.string()
        address.intercom = binding.intercomEdit.string()
        address.floor = binding.floorEdit.string()
        address.apartment = binding.flatEdit.text.toString()
        // The comment drops leading and trailing characters up to space, so "  ring twice\n"
        // becomes "ring twice"; the apartment is kept exactly as typed.
        address.comment = binding.commentEdit.text.toString().trim { it <= ' ' }
        return address
    }

    /**
     * A missing view or null text gives an empty string.
     */
    private fun EditText?.string() = this?.text?.toString() ?: ""

    override fun onAddressSelected(finish: Boolean) {
        // finish = false leaves the screen open and sets no result.
        if (finish) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
