/*
 * Relays menu-group selections and search clicks between components through two PublishSubjects.
 * Each call to menuSelected or searchClicked reaches only the subscribers present at that moment,
 * and nothing is replayed to later subscribers.
 */
package com.telvavik.deliveryguru.ui.menu

import com.telvavik.deliveryguru.utils.Empty
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class MenuGroupSelector @Inject constructor() {

    private val menuSelectedSubject = PublishSubject.create<Long>()

    fun menuSelected(id: Long) {
        menuSelectedSubject.onNext(id)
    }

    fun menuSelectedObservable() : Observable<Long> {
        return menuSelectedSubject
    }

    private val searchClickedSubject = PublishSubject.create<Empty>()
    fun searchClicked() {
        searchClickedSubject.onNext(Empty)
    }

    fun searchClickedObservable() : Observable<Empty> {
        return searchClickedSubject
    }
}
