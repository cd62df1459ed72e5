package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's platform keys (not served by any registry). Shares go to the
 * platform's app through Android's share intent here, which needs no key, so keys are taken and
 * not used.
 */
public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
