/*
 * Tells Moxy how to fill DeliveryAddressActivity's presenter property by reporting one local
 * presenter field named "presenter" of type DeliveryAddressPresenter. Moxy gets the instance
 * through providePresenter, which delegates to the activity's own factory, and then calls bind to
 * assign it.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `DeliveryAddressActivity$$PresentersBinder` : PresenterBinder<DeliveryAddressActivity>() {
  override fun getPresenterFields(): List<PresenterField<DeliveryAddressActivity>> {
      val presenters = ArrayList<PresenterField<DeliveryAddressActivity>>(1)
      presenters.add(presenterBinder())
      return presenters
    }

  inner class presenterBinder : PresenterField<DeliveryAddressActivity>("presenter", PresenterType.LOCAL, null, DeliveryAddressPresenter::class.java) {
    override fun bind(target: DeliveryAddressActivity, presenter: MvpPresenter<*>) {
      // The cast holds because providePresenter returns the activity's DeliveryAddressPresenter.
      target.presenter = presenter as DeliveryAddressPresenter
    }

    override fun providePresenter(delegated: DeliveryAddressActivity) : MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }
}
