package com.bratavik;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wwd";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 82;
  public static final String VERSION_NAME = "4.5.3";
  public static final String childEnabled = "true";
  public static final String parentEnabled = "true";
  public static final String useStaticLable = "false";
}
