/*
 * Hosts one ItemDetailFragment for a cart item whose id arrives as a Long extra built by
 * createIntent. onCreate inflates the layout, sets the toolbar with a back icon, and adds the
 * fragment only on a first launch.
 */
package com.telvavik.deliveryguru.ui.dish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ActivityCartItemDetailBinding
import com.telvavik.deliveryguru.utils.getLongOrNull
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CartItemDetailActivity : Hilt_CartItemDetailActivity() {

    private lateinit var binding: ActivityCartItemDetailBinding

    companion object {
        /**
         * Key shared by createIntent and onCreate, so both must use it for the id to round-trip.
         */
        private const val PARAM_CART_ITEM_ID = "PARAM_CART_ITEM_ID"

        fun createIntent(
            context: Context,
            cartItemId: Long
        ): Intent {
            return Intent(context, CartItemDetailActivity::class.java)
                .putExtra(PARAM_CART_ITEM_ID, cartItemId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCartItemDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarLayout.toolbar)
        binding.appBarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)

        // After recreation the fragment manager restores the earlier fragment into
        // fragmentContainer, so adding only when none is found avoids stacking a second copy.
        if ((supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ItemDetailFragment?) == null) {
            // Fails fast when the activity was started without the id, as when not launched
            // through createIntent.
            val cartItemId = intent.extras?.getLongOrNull(PARAM_CART_ITEM_ID) ?: throw IllegalStateException()
            val fragment = ItemDetailFragment.newInstanceForCartItem(cartItemId)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragmentContainer, fragment)
                .commit()
        }
    }

    @StringRes
    override fun getTitleResId(): Int {
        return R.string.cart_title
    }
}
