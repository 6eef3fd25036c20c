package com.telvavik.deliveryguru.data.api.models

/**
 * The delivery branch of the shipping methods: its id and payment methods.
 */
class Delivery : SettingsShippingMethod()
