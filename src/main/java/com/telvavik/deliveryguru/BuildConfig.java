package com.telvavik.deliveryguru;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.step.menza";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "deliveryguru";
  public static final String VERSION_NAME = "2.11.0";
  public static final int VERSION_CODE = 6108;
  public static final long BUILD_TIME = 1690551667559L;
  public static final boolean IS_TEST = false;
}
