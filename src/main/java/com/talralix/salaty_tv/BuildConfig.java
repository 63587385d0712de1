package com.talralix.salaty_tv;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.talralix.salaty_tv";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 20260226;

  public static final String VERSION_NAME = "3.3.22";
}
