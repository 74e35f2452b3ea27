package com.priberen.monsu2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public final static boolean DEBUG = false;
  public final static String APPLICATION_ID = "com.priberen.monsu2.pld.mi";
  public final static String BUILD_TYPE = "release";
  public final static String FLAVOR = "Out";
  public final static int VERSION_CODE = 1900;
  public final static String VERSION_NAME = "1.9.0";
}
