/*
 * Declares Empty, a singleton object with no members or state.
 */
package com.telvavik.deliveryguru.utils

object Empty
