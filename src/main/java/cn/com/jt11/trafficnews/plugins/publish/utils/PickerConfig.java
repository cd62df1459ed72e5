package cn.com.jt11.trafficnews.plugins.publish.utils;

/**
 * Settings of the video picking grid.
 */
public class PickerConfig {
    /** Columns of the grid (VideoSelectFragment lays it out with 3). */
    public static int columnCount = 3;
}
