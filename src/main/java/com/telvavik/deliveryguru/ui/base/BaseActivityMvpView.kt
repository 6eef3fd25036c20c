/*
 * Moxy view contract for activities that can also block their UI.
 */
package com.telvavik.deliveryguru.ui.base

import com.arellomobile.mvp.MvpView

interface BaseActivityMvpView : MvpView, BlockingView
