package com.zendarix.zendarix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zendarix.zendarix";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyonbao";
  public static final int VERSION_CODE = 2200;
  public static final String VERSION_NAME = "2.2.00";
}
