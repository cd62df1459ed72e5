package cn.com.jt11.trafficnews.common.utils;

/** Settings that change while the app runs. */
public class AppConfig {

    /** Whether the video list may play: on when the video tab shows, off when it is left. */
    public static boolean videoPlayEnabled;

    /** The WeChat app secret, loaded from the back end at start. */
    public static String wxAppSecret;
}
