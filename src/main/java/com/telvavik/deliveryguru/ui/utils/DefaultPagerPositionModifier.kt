/*
 * Identity PagerPositionModifier: each pager position is also its real position.
 */
package com.telvavik.deliveryguru.ui.utils

class DefaultPagerPositionModifier : PagerPositionModifier {
    override fun getRealPosition(position: Int) = position
}
