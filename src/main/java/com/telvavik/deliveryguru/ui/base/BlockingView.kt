/*
 * Contract for showing and removing a UI-blocking state.
 */
package com.telvavik.deliveryguru.ui.base

interface BlockingView {

    fun blockUi()

    fun unblockUi()
}
