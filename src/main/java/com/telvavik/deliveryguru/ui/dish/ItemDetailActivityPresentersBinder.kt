/*
 * Tells Moxy that ItemDetailActivity has exactly one presenter field, a LOCAL presenter with no
 * tag. Creation is delegated to the activity's providePresenter.
 */
package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ItemDetailActivity$$PresentersBinder` : PresenterBinder<ItemDetailActivity>() {
    override fun getPresenterFields(): List<PresenterField<ItemDetailActivity>> {
        val presenters = java.util.ArrayList<PresenterField<ItemDetailActivity>>(
            1
        )
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ItemDetailActivity>("presenter",
        PresenterType.LOCAL, null, ItemDetailActivityPresenter::class.java) {
        override fun bind(target: ItemDetailActivity, presenter: MvpPresenter<*>?) {
            // The cast is needed because Moxy passes an untyped MvpPresenter.
            target.presenter = presenter as ItemDetailActivityPresenter
        }

        override fun providePresenter(delegated: ItemDetailActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
