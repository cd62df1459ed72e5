package cn.com.jt11.trafficnews.plugins.publish.utils.model;

/**
 * A video on the device: its file path and its length in milliseconds.
 */
public class Media {
    public String path;
    public long duration;

    public Media(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }
}
