/*
 * Declares one method that hands an EditModifiersActivity its injected members.
 */
package com.telvavik.deliveryguru.ui.modifiers;

public interface EditModifiersActivity_GeneratedInjector {
  void injectEditModifiersActivity(EditModifiersActivity editModifiersActivity);
}
