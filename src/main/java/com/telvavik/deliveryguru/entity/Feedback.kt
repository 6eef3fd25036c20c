/*
 * Mutable holder where every text field starts empty; only reasonCode may stay null.
 */
package com.telvavik.deliveryguru.entity

/**
 * A feedback message as the form fills it; reasonCode is looked up from reasonTitle.
 */
class Feedback {
    var reasonCode: String? = null
    var reasonTitle: String = ""
    var email: String = ""
    var message: String = ""
}
