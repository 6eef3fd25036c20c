/*
 * Checks whether the stored order type can be served in a region right now and shows a dialog if
 * it can't. The checks run from Prefs flags to the region's shipping method and then to its
 * working hours for the current day. A missing method for the chosen type brings up the "delivery
 * unavailable" or "pickup unavailable" dialog. Hours outside the working time bring up a preorder
 * or closed dialog.
 */
package com.telvavik.deliveryguru.ui.menu

import android.content.Context
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.utils.deliverytotime.CommonOrderUtil
import javax.inject.Inject
import org.joda.time.DateTime
import timber.log.Timber

class ShippingMethodValidator @Inject constructor(
    private val context: Context,
    private val dialogsController: DialogsController
) {
    fun validate(region: Region) {
        // Once this is true, every later call does nothing. Only the preorder/closed branch at the
        // end sets it.
        if (Prefs.closedDialogShown) {
            return
        }
        if (!region.hasShippingMethods() || !Prefs.addressSelected) {
            return
        }

        // A null stored shipping type also gives null here. It then takes the pickup branch below,
        // because null is not DELIVERY.
        val shippingMethod = Prefs.orderDetails.shippingType?.let { region.getShippingMethod(it) }
        if (shippingMethod == null) {
            if (Prefs.orderDetails.shippingType === ShippingType.DELIVERY) {
                showDisabledDeliveryDialog()
            } else {
                showDisabledPickupDialog()
            }
            // This return leaves closedDialogShown unset, so the unavailable dialogs can appear
            // again on every call.
            return
        }

        val utcNow: DateTime = Utils.getCorrectCurrentTime(region.utcOffset)

        // Joda numbers days from 1 (Monday) to 7 (Sunday). If that day has no entry in
        // workingHoursMap, validation ends without a dialog.
        val dayOfWeek = utcNow.dayOfWeek
        Timber.d("Current calculated time: $utcNow; day of week: $dayOfWeek")
        val workingHour = shippingMethod.workingHoursMap()[dayOfWeek] ?: return

        if (workingHour.isWorking(utcNow)) {
            return
        }

        // Preorder is chosen when the method has a type and CommonOrderUtil returns a non-empty
        // result for it. Otherwise the closed title and subtitle are used.
        val isPreorder = shippingMethod.type != null && !CommonOrderUtil.getOrderOnTime(region, shippingMethod.type!!).isEmpty()

        val builder: AppDialogBuilder = AppDialogBuilder(context)
            .addButton(R.string.ok)

        if (isPreorder) {
            builder.setIconResource(R.drawable.ic_preorder)
                .setTitle(workingHour.preorderTitle)
                .setMessage(workingHour.preorderSubtitle)
        } else {
            builder.setIconResource(R.drawable.ic_closed)
                .setTitle(workingHour.closedTitle)
                .setMessage(workingHour.closedSubtitle)
        }

        dialogsController.show(builder.build())

        // The flag is set only after the dialog has been handed to dialogsController.
        Prefs.closedDialogShown = true
    }

    private fun showDisabledDeliveryDialog() {
        dialogsController.show(AppDialogBuilder(context)
            .setButtonsOrientation(AppDialogBuilder.ButtonsOrientation.VERTICAL)
            .setIconResource(R.drawable.ic_preorder)
            .setTitle(R.string.delivery_is_currently_unavailable)
            .addButton(R.string.order_pickup) {
                // Opens order type selection in pickup mode so the user can switch away from the
                // unavailable delivery.
                context.startActivity(SelectOrderTypeActivity.createIntent(context,
                    true, true, SelectOrderTypeActivity.Mode.PICKUP))
            }
            .addButton(R.string.browse_menu)
            .build())
    }

    private fun showDisabledPickupDialog() {
        dialogsController.show(AppDialogBuilder(context)
            .setButtonsOrientation(AppDialogBuilder.ButtonsOrientation.VERTICAL)
            .setIconResource(R.drawable.ic_preorder)
            .setTitle(R.string.pickup_is_unavailable)
            .addButton(R.string.set_delivery_address) {
                // Opens order type selection in delivery mode so the user can set an address
                // instead of the unavailable pickup.
                context.startActivity(SelectOrderTypeActivity.createIntent(context,
                    true, true, SelectOrderTypeActivity.Mode.DELIVERY))
            }
            .addButton(R.string.browse_menu)
            .build())
    }
}
