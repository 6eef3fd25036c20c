/*
 * Display text for an error; description may be null.
 */
package com.telvavik.deliveryguru.ui.utils

class UiError (
    val title: String,
    val description: String?
)
