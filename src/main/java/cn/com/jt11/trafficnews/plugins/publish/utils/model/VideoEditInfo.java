package cn.com.jt11.trafficnews.plugins.publish.utils.model;

/**
 * One frame taken from a video for the trimming strip: the saved image and its time in ms.
 */
public class VideoEditInfo {
    public String path;
    public long time;
}
