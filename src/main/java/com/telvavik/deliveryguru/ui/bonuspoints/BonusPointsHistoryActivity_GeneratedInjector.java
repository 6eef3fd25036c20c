/*
 * Declares one method that takes a BonusPointsHistoryActivity to fill.
 */
package com.telvavik.deliveryguru.ui.bonuspoints;

public interface BonusPointsHistoryActivity_GeneratedInjector {
  void injectBonusPointsHistoryActivity(BonusPointsHistoryActivity bonusPointsHistoryActivity);
}
