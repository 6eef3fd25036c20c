package com.telvavik.deliveryguru.ui.settings

import com.telvavik.deliveryguru.ui.base.BaseMoxyActivity

/**
 * Base of the settings sub-screens: a Moxy screen left with the toolbar's back arrow (handled as
 * home by BaseActivity) instead of the navigation drawer.
 */
open class BaseBackActivity : BaseMoxyActivity()
