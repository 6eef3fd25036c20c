/*
 * Binds one menu category row: its title, a rounded image loaded with Glide, and an arrow that
 * shows only when the category has subgroups. A category without subgroups reports a click through
 * the listener. A category with subgroups toggles expansion on click. The arrow's angle follows
 * the expanded state: setExpanded sets the angle directly, and onExpansionToggled animates it. The
 * noChild flag is written in bind and read by onExpansionToggled, so bind must run before any
 * toggle.
 */
package com.telvavik.deliveryguru.ui.groups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.bumptech.glide.Glide
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ItemMenuGroupBinding
import com.telvavik.deliveryguru.ui.groups.expand_adapter.ParentViewHolder
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class MenuGroupViewHolder(
    parent: ViewGroup,
    private val listener: MenuGroupAdapter.Listener
) : ParentViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_menu_group, parent, false)
) {

    private val binding: ItemMenuGroupBinding = ItemMenuGroupBinding.bind(itemView)

    /**
     * Cached from the last bind so that onExpansionToggled can skip the arrow animation for leaf
     * categories.
     */
    private var noChild = false

    fun bind(group: MenuCategory) {
        noChild = group.childItemList.isEmpty()
        binding.title.setText(group.group.name)
        // GONE rather than INVISIBLE, so leaf rows leave no empty space where the arrow would be.
        binding.groupArrow.visibility = if (noChild.not()) View.VISIBLE else View.GONE
        // The same drawable serves as placeholder and error image, so a failed load leaves the
        // placeholder showing.
        Glide.with(itemView.context)
            .load(group.group.imageUrl)
            .placeholder(R.drawable.menu_placeholder_list)
            .error(R.drawable.menu_placeholder_list)
            .override(binding.image.width, binding.image.height)
            .transform(
                RoundedCornersTransformation(
                    itemView.resources.getDimensionPixelSize(R.dimen.image_corner_radius),
                    0
                )
            )
            .into(binding.image)

        // Leaf categories open on a click; a category with children gets the toggle back, as a
        // recycled holder may still hold a leaf's listener.
        if (noChild) {
            itemView.setOnClickListener {
                listener.onClick(group.group)
            }
        } else {
            setMainItemClickToToggle()
        }
    }

    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        // Sets the final angle with no animation: 180 degrees when expanded, 0 when collapsed.
        binding.groupArrow.rotation = if (expanded) ROTATED_POSITION else INITIAL_POSITION
    }

    override fun onExpansionToggled(expanded: Boolean) {
        super.onExpansionToggled(expanded)
        // Leaf rows have their arrow hidden, so no animation is started for them.
        if (noChild) return

        // Expanding animates from 180 to 0 degrees and collapsing from -180 to 0, both pivoting on
        // the arrow's centre (0.5 of its own width and height).
        val rotateAnimation = if (expanded) {
            RotateAnimation(ROTATED_POSITION, INITIAL_POSITION, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        } else {
            RotateAnimation(-1 * ROTATED_POSITION, INITIAL_POSITION, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        }
        rotateAnimation.duration = 200L
        // Holds the animation's last frame after the 200 ms run instead of snapping back.
        rotateAnimation.fillAfter = true
        binding.groupArrow.startAnimation(rotateAnimation)
    }

    companion object {

        /**
         * Arrow angles in degrees.
         */
        private const val INITIAL_POSITION = 0.0f
        private const val ROTATED_POSITION = 180f
    }
}
