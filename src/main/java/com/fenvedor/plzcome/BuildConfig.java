package com.fenvedor.plzcome;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenvedor.plzcome";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prd";
  public static final int VERSION_CODE = 3000000;
  public static final String VERSION_NAME = "3.0.0";
  public static final String BASE_URL = "https://api.sample-service.example";
}
