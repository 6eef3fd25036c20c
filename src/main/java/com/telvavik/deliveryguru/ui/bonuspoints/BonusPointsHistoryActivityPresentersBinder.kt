/*
 * Tells Moxy that BonusPointsHistoryActivity has one presenter field, named presenter, of local
 * type and with no tag. It also says how that presenter is created and assigned.
 */
package com.telvavik.deliveryguru.ui.bonuspoints

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `BonusPointsHistoryActivity$$PresentersBinder` : PresenterBinder<BonusPointsHistoryActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<BonusPointsHistoryActivity>> {
        val presenters: MutableList<PresenterField<BonusPointsHistoryActivity>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<BonusPointsHistoryActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        BonusPointsHistoryPresenter::class.java
    ) {

        override fun bind(
            target: BonusPointsHistoryActivity,
            presenter: MvpPresenter<*>?
        ) {
            // Casts the presenter that Moxy supplies to BonusPointsHistoryPresenter and stores it
            // in the activity's lateinit field.
            target.presenter = presenter as BonusPointsHistoryPresenter
        }

        override fun providePresenter(delegated: BonusPointsHistoryActivity): MvpPresenter<*> {
            // Creation is delegated to the activity's @ProvidePresenter method.
            return delegated.providePresenter()
        }
    }
}
