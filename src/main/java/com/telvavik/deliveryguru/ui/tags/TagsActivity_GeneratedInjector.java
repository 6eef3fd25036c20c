/*
 * Declares the single hook through which the dependency graph fills a TagsActivity's injected
 * members.
 */
package com.telvavik.deliveryguru.ui.tags;

public interface TagsActivity_GeneratedInjector {
  void injectTagsActivity(TagsActivity tagsActivity);
}
