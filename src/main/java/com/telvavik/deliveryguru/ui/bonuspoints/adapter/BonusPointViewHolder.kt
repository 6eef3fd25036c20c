/*
 * Fills one row of the bonus-point history list with an entry's message, its creation date and its
 * point change, colouring the change by its sign.
 */
package com.telvavik.deliveryguru.ui.bonuspoints.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.BonusPointsHistoryJson
import com.telvavik.deliveryguru.databinding.ItemBonusPointHistoryBinding
import com.telvavik.deliveryguru.utils.Utils

class BonusPointViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bonus_point_history, parent, false)) {

    /**
     * The binding wraps the row view inflated in the constructor, so bind only sets the text and
     * colour of views that already exist.
     */
    private val binding = ItemBonusPointHistoryBinding.bind(itemView)

    fun bind(bonusPoint: BonusPointsHistoryJson) {
        binding.bonusOrderNumber.text = bonusPoint.message
        // createdAt is in seconds
        binding.bonusOrderDate.text = Utils.formatOrderDate(bonusPoint.createdAt * 1000L)
        // Only the colour depends on the sign, and both branches format the text the same way; a
        // revision of 0 falls into the else branch and gets the adding colour.
        if (bonusPoint.revision < 0) {
            binding.bonusSum.setTextColor(ContextCompat.getColor(itemView.context, R.color.PointMinusTextColor))
            binding.bonusSum.text = Utils.getBonusAmount(bonusPoint.revision)
        } else {
            binding.bonusSum.setTextColor(ContextCompat.getColor(itemView.context, R.color.PointAddingTextColor))
            binding.bonusSum.text = Utils.getBonusAmount(bonusPoint.revision)
        }
    }

}
