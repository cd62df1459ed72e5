package cn.com.jt11.trafficnews.common.utils;

/**
 * State that several screens share while the app runs (the reading and viewing reward progress,
 * one-shot prompts, the exam flow), and fixed names.
 */
public class AppConstants {

    public static final boolean DEBUG = true;

    /** Broadcast action that asks the car log lists to reload. */
    public static final String refreshCarLogAction = "cn.com.jt11.trafficnews.REFRESH_CAR_LOG";

    /** Progress (0 to 100) of the reward bar of the news reader. */
    public static int retryTimes;
    /** 1 once the reading or viewing reward has been claimed in this session. */
    public static int maxRetries;
    /** Progress (0 to 100) of the reward bar of the video player. */
    public static int versionCode;
    /** Result of the last face check: 1 matched, 2 not matched, 0 none yet. */
    public static int retryCount;
    /** The id of the video now playing, for its reward claim. */
    public static String accessToken = "";
    /** Which study screen started the face check ("exam", "course", "courseRecord", ...). */
    public static String tempString = "";
    /** Minutes without input before the study session asks for a new login; -1 when unknown. */
    public static int lastSelectedIndex = -1;
    /** Whether the next video-list login prompt may show. */
    public static boolean debugEnabled = true;
    /** Whether the video list is the visible tab and may play. */
    public static boolean isFirstLaunch;
    /** Whether the news banner has scrolled out of sight. */
    public static boolean bannerScrolledOut;
}
