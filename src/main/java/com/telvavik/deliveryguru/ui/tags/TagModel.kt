/*
 * Holds one selectable tag; identity is the id alone, while isCheck is mutable and gets flipped by
 * the tags screen.
 */
package com.telvavik.deliveryguru.ui.tags

import java.util.Objects

class TagModel(val id: Long, val text: String) {
    var isCheck: Boolean = false
    var enable: Boolean = true

    /**
     * Equality compares only id, so text and both flags never matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || javaClass != other.javaClass) return false

        other as TagModel

        return id == other.id
    }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }

}
