/*
 * Renders each AddressModel into a title, a progress view and an accept button, and fills the
 * detail inputs from the saved order address. Every accept call animates the change, then either
 * shows progress while loading or shows the formatted address. Detail inputs are refreshed only
 * when the city, street or house number differs from the last model used, so text typed for the
 * same address is kept.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.map.views

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.android.material.textfield.TextInputEditText
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.utils.Prefs

import io.reactivex.functions.Consumer

class AddressViewWithFields(
  private val root: ViewGroup,
  private val title: TextView,
  private val progressView: View,
  private val acceptButton: Button,
  private val entrance: TextInputEditText,
  private val intercom: TextInputEditText,
  private val floor: TextInputEditText,
  private val flat: TextInputEditText,
  private val comment: TextInputEditText,
  private val clearing: Boolean
) : Consumer<AddressModel> {

  /**
   * When true, refreshes never overwrite the comment input.
   */
  var fixedComment = false
  private var previousModel: AddressModel? = null

  override fun accept(model: AddressModel) {
    val transition = TransitionSet()
    transition.addTransition(Fade(Fade.OUT).setDuration(200))
    transition.addTransition(ChangeBounds().setDuration(200))
    transition.addTransition(Fade(Fade.IN).setDuration(200))
    // Animates every visibility and size change made below under root, with fades and bounds
    // changes of 200 ms each.
    TransitionManager.beginDelayedTransition(root, transition)
    if (model.loading) {
      title.visibility = View.INVISIBLE
      progressView.visibility = View.VISIBLE
    } else {
      progressView.visibility = View.INVISIBLE
      title.visibility = View.VISIBLE
      val city = model.city
      var str = if (city.isNullOrEmpty()) "" else "$city,"
      val street = model.street
      // The house number is removed from the street text and commas are dropped, because the
      // number is appended after its own comma. For example, city "Oslo", street "Storgata" and
      // house number "7" give "Oslo, Storgata, 7".
      str += if (street.isNullOrEmpty()) "" else " " + (model.houseNumber?.let { street.replace(it, "") } ?: street).replace(",", "")
      val houseNumber = model.houseNumber
      str += if (houseNumber.isNullOrEmpty()) "" else ", $houseNumber"
      val text = title.context.resources.getString(R.string.address_not_found)
      if (model.isEmpty) {
        title.text = text
      } else {
        updateDetailFields(model)
        title.text = str
      }
    }
    // Accepting is allowed only once loading has finished and at least one address part is
    // present.
    acceptButton.isEnabled = !(model.loading || model.isEmpty)
  }

  /**
   * Only called for non-empty models, so the first call, when previousModel is null, always goes
   * on to fill the inputs.
   */
  private fun updateDetailFields(model: AddressModel) {
    // Nothing to refresh when the address hasn't changed
    if (TextUtils.equals(model.city, previousModel?.city)
      && TextUtils.equals(model.street, previousModel?.street)
      && TextUtils.equals(model.houseNumber, previousModel?.houseNumber)) return
    // Saved details are restored only when city, street and building all match the shown address;
    // otherwise the inputs are cleared.
    val address: Address? = Prefs.orderDetails.address
    if (null != address && address.city == model.city
      && address.street == model.street && address.building == model.houseNumber) {
        entrance.setText(address.entrance)
        intercom.setText(address.intercom)
        floor.setText(address.floor)
        flat.setText(address.apartment)
        if (!fixedComment) {
          comment.setText(address.comment)
        }
    } else {
      entrance.setText("")
      intercom.setText("")
      floor.setText("")
      flat.setText("")
      if (!fixedComment) {
        comment.setText("")
      }
    }
    // Stored only after the inputs are updated, so the early return above skips repeats of this
    // address.
    previousModel = model
  }

  fun deleteLast(string: String) {
    val newStr = string.replace(",","")
  }

}
