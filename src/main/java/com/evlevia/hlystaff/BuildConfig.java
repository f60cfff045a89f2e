package com.evlevia.hlystaff;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.evlevia.hlystaff";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 425;
  public static final String VERSION_NAME = "1.0.425";
}
