package com.galvivik.xinghe;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galvivik.xinghe";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "official";
  public static final int VERSION_CODE = 458;
  public static final String VERSION_NAME = "4.5.8";
  public static final String BASE_URL = "http://203.0.113.1/cmty_http/";
  public static final String BASE_URL_TW = "http://service.example:9999/TwInterface/Service/";
  public static final Boolean IS_RELEASE = true;
}
