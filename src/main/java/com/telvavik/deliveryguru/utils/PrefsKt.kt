/*
 * Holds a constant that is private to this file.
 */
@file:JvmName("PrefsKt")

package com.telvavik.deliveryguru.utils

private val SETTINGS = "DeliveryGuru"
