/*
 * Tells the MVP library how to fill RestaurantsActivity's presenter field. getPresenterFields
 * returns one descriptor: a LOCAL RestaurantsPresenter with no tag. Its providePresenter asks the
 * activity to build the instance, and bind writes that instance into target.presenter.
 */
package com.telvavik.deliveryguru.ui.restaurants

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `RestaurantsActivity$$PresentersBinder` : PresenterBinder<RestaurantsActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<RestaurantsActivity>> {
        val list = ArrayList<PresenterField<RestaurantsActivity>>(1)
        list.add(presenterBinder())

        return list
    }

    inner class presenterBinder : PresenterField<RestaurantsActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        RestaurantsPresenter::class.java
    ) {

        override fun bind(target: RestaurantsActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as RestaurantsPresenter
        }

        override fun providePresenter(delegated: RestaurantsActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
