/*
 * Supplies the Moshi instance from AppModule.INSTANCE.moshi with no inputs and fails on a null
 * result. The factory itself is stateless, so create returns one shared factory, while each get
 * calls the module method again.
 */
package com.telvavik.deliveryguru.ui.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_MoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return moshi();
  }

  public static AppModule_MoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi moshi() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.moshi());
  }

  // The JVM builds INSTANCE lazily and thread-safely when create first loads this holder.
  private static final class InstanceHolder {
    private static final AppModule_MoshiFactory INSTANCE = new AppModule_MoshiFactory();
  }
}
