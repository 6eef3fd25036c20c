/*
 * Tells Moxy that RestaurantActivity holds one presenter, in its presenter field. Moxy gets the
 * instance through the activity's providePresenter and writes it back through bind.
 */
package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `RestaurantActivity$$PresentersBinder` : PresenterBinder<RestaurantActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<RestaurantActivity>> {
        val presenters = ArrayList<PresenterField<RestaurantActivity>>(1)

        presenters.add(presenterBinder())

        return presenters
    }

    /**
     * The name "presenter" matches the activity's field, and RestaurantActivityPresenter is the
     * type Moxy expects back from providePresenter.
     */
    inner class presenterBinder : PresenterField<RestaurantActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        RestaurantActivityPresenter::class.java
    ) {
        override fun bind(
            target: RestaurantActivity,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because the activity's providePresenter returns a
            // RestaurantActivityPresenter.
            target.presenter = presenter as RestaurantActivityPresenter
        }

        override fun providePresenter(delegated: RestaurantActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
