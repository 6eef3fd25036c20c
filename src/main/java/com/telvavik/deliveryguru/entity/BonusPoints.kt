/*
 * Bonus points used and expected; usingPoints counts anything above 0.001 as in use.
 */
package com.telvavik.deliveryguru.entity

data class BonusPoints(val pointsUsed: Float = 0f, val pointsExpected: Float = 0f) {
	fun usingPoints(): Boolean = pointsUsed > 0.001
}
