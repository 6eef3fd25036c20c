/*
 * Builds, but does not start, a Glide request for a URL that caches both source and transformed
 * images on disk. Using the application context keeps the request from ending with an activity's
 * lifecycle.
 */
package com.telvavik.deliveryguru.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImagePreloader {
  public static RequestBuilder<Drawable> load(Context context, String url) {
    RequestOptions options = new RequestOptions();
    options.diskCacheStrategy(DiskCacheStrategy.ALL);

    return Glide.with(context.getApplicationContext())
        .load(url)
        .apply(options);
  }
}
