/*
 * Lets a subscription chain end by adding its Disposable to a shared CompositeDisposable.
 */
package com.telvavik.deliveryguru.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addToComposite(disposables: CompositeDisposable) {
    disposables.add(this)
}
