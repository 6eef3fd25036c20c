/*
 * Shows a list of UiMenuItem as MenuItemHolder rows and, through ISubHeader, supplies group
 * headers and subgroup subheaders keyed by the ids at each position. Every row is bound with the
 * CartManager taken from the app component and the dialogsController passed in. setMenuItems
 * replaces the whole list and redraws it, and onViewRecycled ends each holder's cart subscription.
 */
package com.telvavik.deliveryguru.ui.menu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.widget.subheader.ISubHeader

class MenuListAdapter(private val listener: Listener, private val dialogsController: DialogsController) : RecyclerView.Adapter<MenuItemHolder>(),
    ISubHeader<MenuHeaderHolder, MenuSubHeaderHolder> {
    private var items : List<UiMenuItem> = ArrayList()
    private val cartManager = App.instance().appComponent().cartManager()

    interface Listener {
        fun onItemClicked(item: UiMenuItem)
    }

    /**
     * Finds the first item whose group or subgroup id matches and returns its index plus one, e.g.
     * a first match at index 4 gives 5. Returns -1 when nothing matches, unlike getItemPosition,
     * which returns the plain index.
     */
    fun getAdapterPosition(groupId: Long): Int {
        for ((i, item) in items.withIndex()) {
            if (item.group.id == groupId || item.subgroup?.id == groupId) {
                return i + 1
            }
        }
        return -1
    }

    /**
     * The row of the item [itemId], or -1 when the list doesn't hold it.
     */
    fun getItemPosition(itemId: Long) = items.indexOfFirst { it.item.id == itemId }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MenuItemHolder(parent, listener)

    override fun onBindViewHolder(holder: MenuItemHolder, position: Int) =
        holder.bind(items[position], cartManager, dialogsController)

    override fun getItemCount() = items.size

    override fun getHeaderId(position: Int) = items[position].group.id

    /**
     * Items with no subgroup report -1 as their subheader id.
     */
    override fun getSubHeaderId(position: Int) = items[position].subgroup?.id ?: -1

    override fun onCreateHeaderHolder(parent: ViewGroup) = MenuHeaderHolder(parent)

    override fun onCreateSubHeaderHolder(parent: ViewGroup) = MenuSubHeaderHolder(parent)

    override fun onBindHeaderHolder(viewHolder: MenuHeaderHolder, position: Int) {
        viewHolder.bind(items[position].group.name)
    }

    override fun onBindSubHeaderHolder(viewHolder: MenuSubHeaderHolder, position: Int) {
        // For items with no subgroup, the subheader holder is left unbound.
        items[position].subgroup?.let {
            viewHolder.bind(it.name)
        }
    }

    fun setMenuItems(menuItems: List<UiMenuItem>) {
        items = menuItems
        // The whole list is redrawn, since there is no item-level diff.
        notifyDataSetChanged()
    }

    override fun onViewRecycled(holder: MenuItemHolder) {
        super.onViewRecycled(holder)
        // Ends the holder's cart subscription so a recycled row stops reacting to changes for its
        // previous dish.
        holder.onRecycled()
    }


}
