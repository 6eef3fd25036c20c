package com.telvavik.deliveryguru.utils

import android.os.Bundle

/** The stored long, or null when the key is absent. */
fun Bundle.getLongOrNull(key: String): Long? = if (containsKey(key)) getLong(key) else null
