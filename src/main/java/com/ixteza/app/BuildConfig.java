package com.ixteza.app;

public final class BuildConfig {
  public final static boolean DEBUG = false;
  public final static String APPLICATION_ID = "com.mitpicke.app";
  public final static String BUILD_TYPE = "release";
  public final static String FLAVOR = "mitpicke";
  public final static int VERSION_CODE = 83;
  public final static String VERSION_NAME = "1.0.83";
}
