/*
 * Presenter base for activity views that can block their UI.
 */
package com.telvavik.deliveryguru.ui.base

open class BaseMoxyActivityPresenter<T : BaseActivityMvpView> : BaseMoxyPresenter<T>()
