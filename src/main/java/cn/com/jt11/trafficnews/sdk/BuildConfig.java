package cn.com.jt11.trafficnews.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.com.jt11.trafficnews.sdk";
  public static final String BUILD_TYPE = "release";
  public static final boolean LOG_ENABLED = false;
}
