/*
 * Declares one method that injects dependencies into a given RecommendedView.
 */
package com.telvavik.deliveryguru.ui.cart.recommended;

public interface RecommendedView_GeneratedInjector {
  void injectRecommendedView(RecommendedView recommendedView);
}
