/*
 * Builds a navigation menu whose entries and their order come from preferences. After inflation,
 * createNavigationItems maps each configured key to an icon, label and id. addView then inflates
 * one row per key into the itemsContainer child. Each row reports clicks through listener with the
 * matching ITEM_ constant.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.utils.Prefs

class NavigationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

  companion object {
    const val ITEM_MENU = 0
    const val ITEM_ORDERS = 1
    const val ITEM_RESTAURANTS = 2
    const val ITEM_SETTINGS = 3
    const val ITEM_DELIVERY_RULES = 4
    const val ITEM_APP_INFO = 5
    const val ITEM_BONUS = 6
    const val ITEM_NEWS = 7
    const val ITEM_ACTIONS = 8
  }

  /**
   * Receives one of the ITEM_ constants. Rows read listener at click time, so it can be set after
   * they are built.
   */
  fun interface Listener {
    fun onItemClicked(itemId: Int)
  }

  var listener: Listener? = null

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Runs here because the itemsContainer child exists only once the layout's own children are
    // inflated.
    createNavigationItems()
  }

  private fun createNavigationItems() {
    val allItems = mutableMapOf(
      "menu" to ItemInfo(R.drawable.nd_ic_dish, R.string.menu, ITEM_MENU),
      "orders" to ItemInfo(R.drawable.nd_ic_bag, R.string.my_orders, ITEM_ORDERS),
      "restaurants" to ItemInfo(
        R.drawable.nd_ic_restaurant,
        if (Prefs.isSingleRestaurant) R.string.restaurant else R.string.restaurants,
        ITEM_RESTAURANTS
      ),
      "settings" to ItemInfo(R.drawable.nd_ic_settings, R.string.action_settings, ITEM_SETTINGS),
      "delivery_rules" to ItemInfo(R.drawable.nd_ic_car, R.string.delivery_terms, ITEM_DELIVERY_RULES),
      "app_info" to ItemInfo(R.drawable.nd_ic_info, R.string.about_app, ITEM_APP_INFO),
      "news" to ItemInfo(R.drawable.ic_news, R.string.news, ITEM_NEWS),
      "promoactions" to ItemInfo(R.drawable.ic_sale, R.string.actions, ITEM_ACTIONS)
    )
    // The bonus entry exists only when points are enabled in the region settings; otherwise a
    // bonus_points key is skipped.
    if (Prefs.regionSettings.pointsSettings.enabled) {
      allItems["bonus_points"] = ItemInfo(R.drawable.nd_ic_points, R.string.bonus_points, ITEM_BONUS)
    }
    val navigationItems = Prefs.navigationItems
    // Null navigation preferences produce an empty menu.
    val enabledItems = navigationItems?.items ?: emptyList()
    // The preference list decides both which rows appear and in what order. Keys missing from
    // allItems are skipped, and a repeated key adds its row again.
    enabledItems.forEach { item ->
      allItems[item]?.let {
        addView(it.iconId, it.text, it.itemId)
      }
    }
  }

  private fun addView(@DrawableRes iconId: Int, @StringRes text: Int, itemId: Int) {
    // The container is looked up on each call, so the inflated layout must contain a view with
    // this id.
    val container = findViewById<ViewGroup>(R.id.itemsContainer)
    val childView = LayoutInflater.from(context)
      .inflate(R.layout.item_navigation, container, false)
    container.addView(childView)

    val icon = childView.findViewById<ImageView>(R.id.icon)
    val textView = childView.findViewById<TextView>(R.id.text)

    icon.setImageResource(iconId)
    textView.setText(text)
    childView.setOnClickListener {
      listener?.onItemClicked(itemId)
    }
  }

  private class ItemInfo(
    @DrawableRes val iconId: Int,
    @StringRes val text: Int,
    val itemId: Int
  )
}
