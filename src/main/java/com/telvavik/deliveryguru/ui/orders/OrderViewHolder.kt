/*
 * Shows one order as a row in a swipeable list and passes taps on the row back to the adapter's
 * listener. The constructor inflates item_order and sets the click handlers once. bind() stores
 * the order those handlers read and fills every field, so bind must run before any click can
 * arrive. The remove button tells the listener first and then has the shared swipe manager close
 * the open rows.
 */
package com.telvavik.deliveryguru.ui.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.databinding.ItemOrderBinding
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.utils.ViewUtils

class OrderViewHolder(parent: ViewGroup, listener: OrdersAdapter.Listener, itemRecyclerManger: SwipeItemRecyclerMangerImpl)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)) {

    private val binding: ItemOrderBinding = ItemOrderBinding.bind(itemView)
    /**
     * Set only by bind; a click before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var item: Order

    init {
        // The handlers are attached once per holder but read the item field when clicked, so after
        // the view is recycled and rebound they act on the new order.
        binding.contentContainer.setOnClickListener { listener.onItemClicked(item) }
        binding.removeButton.setOnClickListener {
            listener.onRemoveClicked(item)
            // After the listener has the removal request, this row's swipe layout leaves the
            // manager's shown set and all rows close, so none stays swiped open.
            itemRecyclerManger.removeShownLayouts(binding.swipeLayout)
            itemRecyclerManger.closeAllItems()
        }
    }

    /**
     * The holder is recycled, so each field and each visibility is set on every call rather than
     * only when it differs from a default.
     */
    fun bind(item: Order) {
        this.item = item

        binding.title.text = itemView.resources.getString(R.string.order_from, Utils.formatOrderCreate(item.createdAt()))
        binding.number.setTextColor(ContextCompat.getColor(itemView.context, R.color.DefaultTextColor))

        binding.number.text = Utils.formatOrderNumber(item.number)

        binding.shippingMethod.setText(getShippingString(item.shippingMethod?.type))

        binding.paymentMethod.text = item.paymentMethod?.name

        // Only null hides the discount label; an empty name leaves it visible but blank, while the
        // status below hides on null or empty.
        binding.discountName.visibility = if (item.firstDiscountName == null) View.GONE else View.VISIBLE
        binding.discountName.text = item.firstDiscountName

        binding.total.text = NumberUtils.formatPriceWithCurrency(itemView.context, item.totalPrice)

        binding.status.text = item.statusLabel
        binding.status.visibility = if (item.statusLabel.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Delivered or cancelled orders get the done background and STNL style; any other state
        // gets the success background and STAL.
        if (item.isDelivered || item.isCancelled) {
            binding.status.setBackgroundResource(R.drawable.status_done)
            ViewUtils.setTextAppearance(binding.status, R.style.STNL)
        } else {
            binding.status.setBackgroundResource(R.drawable.status_success)
            ViewUtils.setTextAppearance(binding.status, R.style.STAL)
        }
    }

    @StringRes
    private fun getShippingString(shippingType: ShippingType?): Int {
        // A missing shipping type counts as delivery; any type other than DELIVERY, for example
        // PICKUP, maps to the pickup string.
        if (shippingType == null || shippingType == ShippingType.DELIVERY) {
            return R.string.delivery
        }
        return R.string.pickup
    }
}
