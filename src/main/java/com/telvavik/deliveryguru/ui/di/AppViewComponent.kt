/*
 * Hilt entry point into the view component, letting a Hilt-enabled view fetch its cart view
 * presenter.
 */
package com.telvavik.deliveryguru.ui.di

import com.telvavik.deliveryguru.ui.widget.cartview.CartViewPresenter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewComponent

@EntryPoint
@InstallIn(ViewComponent::class)
interface AppViewComponent {

    fun cartViewPresenter(): CartViewPresenter

}
