package com.dormerio.s1000a;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dormerio.s1000a";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "normal";
  public static final int VERSION_CODE = 55;
  public static final String VERSION_NAME = "3.3.3";
  public static final String createTimeStamp = "1743132754292";
  public static final Boolean isPgyer = false;
  public static final String versionDescription = "3.3.3.055202503281132";
}
