package com.telvavik.deliveryguru.data.jsonadapters

/**
 * Marks a class whose JSON is read with its null members kept: MoshiAppAdapterFactory then leaves
 * the class to the next adapter as it is.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SkipNullRemoval
