/*
 * Turns an order status string into a progress step from -1 to 3: cancelled gives -1, and
 * preparation, delivery and completion give higher steps.
 */
package com.telvavik.deliveryguru.ui.orders;

public class OrderUtil {

    public static int getStatusStep(String status, boolean isDeliveryOrder) {
        // Switching on a String throws NullPointerException for a null status, and the matching is
        // case-sensitive.
        switch (status) {
            case "cancelled":
                return -1;
            case "not_confirmed":
            case "new":
            case "pending":
            case "confirmed":
            // Any status not listed here also returns 0; for example "Delivered" with a capital
            // letter gives 0, not 3.
            default:
                return 0;
            case "being_prepared":
                return 1;
            case "ready":
                // A ready delivery order stays on the preparation step; a ready pickup order moves on
                if (isDeliveryOrder) {
                    return 1;
                } else {
                    return 2;
                }
            case "waiting_for_delivery":
            case "delivering":
                return 2;
            case "delivered":
                return 3;
        }
    }
}
