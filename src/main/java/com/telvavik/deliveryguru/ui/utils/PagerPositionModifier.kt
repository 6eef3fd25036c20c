/*
 * Maps a pager adapter position to its real item index.
 */
package com.telvavik.deliveryguru.ui.utils

interface PagerPositionModifier {

    fun getRealPosition(position: Int): Int
}
