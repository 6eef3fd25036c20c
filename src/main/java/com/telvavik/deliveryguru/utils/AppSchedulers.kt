/*
 * Exposes the RxJava io, computation and Android main-thread schedulers through an injectable
 * class, so callers receive schedulers as a dependency.
 */
package com.telvavik.deliveryguru.utils

import dagger.Reusable

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@Reusable
class AppSchedulers @Inject constructor() {
    fun io(): Scheduler = Schedulers.io()

    fun computation(): Scheduler = Schedulers.computation()

    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
