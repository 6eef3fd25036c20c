/*
 * Moxy presenter base that tracks whether a view is attached and replays keyed tasks on every
 * attach. RxJava subscriptions are tied either to the attachment or to the presenter's whole life.
 */
package com.telvavik.deliveryguru.ui.base

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import timber.log.Timber

open class BaseMoxyPresenter<T : MvpView> : MvpPresenter<T>() {

    companion object {
        const val DEFAULT_TASK = 0
        const val REGION_TASK = 100
    }

    var isViewAttached = false
        private set

    private val disposables = CompositeDisposable()
    private val destroyDisposables = CompositeDisposable()
    /**
     * Tasks run in the order their keys were first set, and replacing a key keeps its place.
     */
    private val attachmentTasks = linkedMapOf<Int, () -> Unit>()

    override fun attachView(view: T) {
        super.attachView(view)
        this.isViewAttached = true
        // Tasks run after super.attachView and after the flag is set, so they see isViewAttached
        // as true.
        attachmentTasks.values.forEach { it.invoke() }
    }

    override fun detachView(view: T) {
        super.detachView(view)
        Timber.d("detachView $this")
        this.isViewAttached = false
        // clear disposes the subscriptions but leaves the container usable for the next attach.
        disposables.clear()
    }

    fun Disposable.unsubscribeOnDetach() = apply { disposables.add(this) }

    /**
     * Subscriptions added here run on through a detach and are disposed when the presenter is
     * destroyed.
     */
    fun Disposable.unsubscribeOnDestroy() = apply { destroyDisposables.add(this) }

    override fun onDestroy() {
        // After dispose, any subscription added later is disposed at once.
        destroyDisposables.dispose()
        super.onDestroy()
    }

    protected fun setAttachmentTask(key: Int = DEFAULT_TASK, task: () -> Unit) {
        attachmentTasks[key] = task
    }

    protected fun removeAttachmentTask(key: Int = DEFAULT_TASK) {
        attachmentTasks.remove(key)
    }
}
