package com.lanletia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.staffmax.staffmaxjobs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "staffmaxjobs";
  public static final int VERSION_CODE = 259;
  public static final String VERSION_NAME = "3.0.9";
  public static final String COMPANY_ID = "staffmax";
  public static final String DOMAIN = "http://api.example/";
}
