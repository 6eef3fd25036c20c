package com.telvavik.deliveryguru.exceptions

/**
 * The location permission is not granted.
 */
class NoPermissionException : Exception()
