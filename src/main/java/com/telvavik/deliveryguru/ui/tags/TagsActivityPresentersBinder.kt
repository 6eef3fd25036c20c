/*
 * Connects the presenter field of TagsActivity to Moxy: it lists one presenter field, gets the
 * instance from the activity's providePresenter and assigns it to TagsActivity.presenter.
 */
package com.telvavik.deliveryguru.ui.tags

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TagsActivity$$PresentersBinder` : PresenterBinder<TagsActivity>() {
    override fun getPresenterFields() = arrayListOf<PresenterField<TagsActivity>>(
            presenterBinder()
    )

    /**
     * LOCAL ties the presenter to this activity's view delegate rather than a global store.
     */
    inner class presenterBinder : PresenterField<TagsActivity>("presenter", PresenterType.LOCAL, null, TagsPresenter::class.java) {
        override fun bind(target: TagsActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TagsPresenter
        }

        override fun providePresenter(delegated: TagsActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
