/*
 * Gives Glide a 200 MB disk cache in the app's internal cache directory when Glide starts.
 */
package com.telvavik.deliveryguru.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

/**
 * Configuration for image loading in the app. This is used purely by Glide on startup.
 */
public class DeliveryGlideModule implements GlideModule {

  public static final int MEGABYTE = 1024 * 1024;

  @Override
  public void applyOptions(final Context context, final GlideBuilder builder) {
    // The size is 200 * 1,048,576 = 209,715,200 bytes, the most the cache may hold.
    int diskSize = 200 * MEGABYTE;
    builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskSize));
  }

  /**
   * Nothing is registered, so Glide's default components apply.
   */
  @Override
  public void registerComponents(final Context context, final Glide glide,
      final Registry registry) {

  }
}
