package com.garlevel.restauranttycoon;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garlevel.restauranttycoon";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "7.9";
  public static final int VERSION_CODE = 79;
}
