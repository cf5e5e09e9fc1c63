package com.eltalin.baidushenghuo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.eltalin.youxiangdj";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "youxiangdj";
  public static final int VERSION_CODE = 5598;
  public static final String VERSION_NAME = "5.5.98";
}
