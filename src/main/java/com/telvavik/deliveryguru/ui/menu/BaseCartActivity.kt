package com.telvavik.deliveryguru.ui.menu

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.ui.base.NavigationActivity

/**
 * Drawer screen that carries the cart button in its toolbar. P is the screen's presenter and V the
 * view it drives, so the pair is checked where the screen declares them.
 */
abstract class BaseCartActivity<P : BaseMoxyPresenter<V>, V : BaseActivityMvpView> : NavigationActivity()
