/*
 * Reaches the Hilt component by hand for activities, fragments and inflated views. Each entry
 * point checks the object's concrete type and only then fetches the matching component and calls
 * that type's injector method. The two inject overloads are called from outside, and intercept
 * runs for every view inflated through ViewPump once this object is registered as an interceptor.
 */
package com.telvavik.deliveryguru.ui.di

import androidx.fragment.app.Fragment
import com.telvavik.deliveryguru.App_HiltComponents
import com.telvavik.deliveryguru.ui.about.AboutAppActivity
import com.telvavik.deliveryguru.ui.base.BaseActivity
import com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButton
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedView
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivity
import com.telvavik.deliveryguru.ui.dish.ItemDetailFragment
import com.telvavik.deliveryguru.ui.events.EventsActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.menu.MenuFragment
import com.telvavik.deliveryguru.ui.menu.search.ItemSearchFragment
import com.telvavik.deliveryguru.ui.orders.OrdersActivity
import com.telvavik.deliveryguru.ui.restaurant.RestaurantView
import com.telvavik.deliveryguru.ui.settings.SettingsActivity
import com.telvavik.deliveryguru.ui.settings.SettingsContactActivity
import com.telvavik.deliveryguru.ui.tags.TagsActivity
import com.telvavik.deliveryguru.ui.widget.cartview.CartView
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

/**
 * Injects the @AndroidEntryPoint classes declared over a plain base instead of a Hilt_ class,
 * through the injector methods of their component. Classes with a Hilt_ base match no branch:
 * that base injects them itself.
 */
object EntryPointInjector : Interceptor {

    /**
     * Called once per activity, when its context is available (before the body of onCreate).
     */
    fun inject(activity: BaseActivity) {
        // Lazy, so generatedComponent and the cast to ActivityC happen only when a branch matches.
        val component by lazy { activity.generatedComponent() as App_HiltComponents.ActivityC }
        // is tests the runtime type, so a subclass of a listed activity takes its branch. Unlisted
        // activities fall through, since there is no else.
        when (activity) {
            is AboutAppActivity -> component.injectAboutAppActivity(activity)
            is EventsActivity -> component.injectEventsActivity(activity)
            is ItemDetailActivity -> component.injectItemDetailActivity(activity)
            is MenuActivity -> component.injectMenuActivity(activity)
            is OrdersActivity -> component.injectOrdersActivity(activity)
            is SettingsActivity -> component.injectSettingsActivity(activity)
            is SettingsContactActivity -> component.injectSettingsContactActivity(activity)
            is TagsActivity -> component.injectTagsActivity(activity)
        }
    }

    /**
     * Called on attach; the fragment component is built from the host activity's component.
     */
    fun inject(fragment: Fragment) {
        // Lazy like the activity case, so fragments of other types never build a
        // FragmentComponentManager.
        val component by lazy { FragmentComponentManager(fragment).generatedComponent() as App_HiltComponents.FragmentC }
        when (fragment) {
            is ItemDetailFragment -> component.injectItemDetailFragment(fragment)
            is ItemSearchFragment -> component.injectItemSearchFragment(fragment)
            is MenuFragment -> component.injectMenuFragment(fragment)
        }
    }

    /**
     * Views are injected right after ViewPump inflates them, before they are attached to a window.
     */
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        // Inflation runs first; only the finished view can be injected, before the result goes
        // back to the inflater.
        val result = chain.proceed(chain.request())
        // Inflation can yield no view; that result is returned unchanged.
        val view = result.view ?: return result
        // Lazy, so views of unlisted types are returned without building a component.
        val component by lazy { ViewComponentManager(view, false).generatedComponent() as App_HiltComponents.ViewC }
        when (view) {
            is CartOrderButton -> component.injectCartOrderButton(view)
            is CartView -> component.injectCartView(view)
            is RecommendedView -> component.injectRecommendedView(view)
            is RestaurantView -> component.injectRestaurantView(view)
        }
        // The same result object goes back to ViewPump, so injection fills the view's fields
        // without changing what was inflated.
        return result
    }
}
