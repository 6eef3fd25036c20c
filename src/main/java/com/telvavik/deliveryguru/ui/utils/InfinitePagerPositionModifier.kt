/*
 * Maps an endless pager index to a real item by modulo.
 */
package com.telvavik.deliveryguru.ui.utils

class InfinitePagerPositionModifier(
    private val itemCount: Int
) : PagerPositionModifier {

    /**
     * For example, 7 with 3 items gives 1.
     */
    override fun getRealPosition(position: Int): Int = position % itemCount
}
