package com.telvavik.deliveryguru.exceptions

/**
 * No location arrived in the allowed time.
 */
class LocationTimeoutException : Exception()
