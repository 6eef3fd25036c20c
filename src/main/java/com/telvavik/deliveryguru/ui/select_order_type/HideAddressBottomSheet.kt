package com.telvavik.deliveryguru.ui.select_order_type

import kotlinx.coroutines.delay

// Makes the address bottom sheet non-hideable again after a short pause.
suspend fun SelectOrderTypeActivity.hideAddressBottomSheetLater() {
    // Waits 500 ms before locking the sheet, giving it time to settle in the hideable state.
    delay(500)
    addressBottomSheetBehavior.isHideable = false
}
