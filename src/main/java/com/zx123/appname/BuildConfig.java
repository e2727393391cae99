package com.zx123.appname;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zx123.appname";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 12720;
  public static final String VERSION_NAME = "1.2.80";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "35454234303345";
}
