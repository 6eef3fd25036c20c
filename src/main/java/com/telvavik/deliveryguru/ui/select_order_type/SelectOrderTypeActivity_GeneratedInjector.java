/*
 * Declares the one method through which a SelectOrderTypeActivity receives its injected members.
 */
package com.telvavik.deliveryguru.ui.select_order_type;

public interface SelectOrderTypeActivity_GeneratedInjector {
  void injectSelectOrderTypeActivity(SelectOrderTypeActivity selectOrderTypeActivity);
}
