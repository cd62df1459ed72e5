package cn.com.jt11.trafficnews.common.model;

/**
 * A news item read now: a LOOK_NEWS row stamped with the current time.
 */
public class Channel extends DownloadProgress {

    public Channel(Long id, String newsId) {
        super(id, newsId, System.currentTimeMillis());
    }
}
