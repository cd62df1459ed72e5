package cn.com.jt11.trafficnews.video.event;

/**
 * A comment was posted on a video's detail screen (flag 1: one comment more). Posted on EventBus; position is the video's row in the list that opened the detail
 * screen (-1: none) and pageType names that list ("fragment" or "tag").
 */
public class VideoCommentEvent {
    private final int position;
    private final int flag;
    private final String pageType;

    public VideoCommentEvent(int position, int flag, String pageType) {
        this.position = position;
        this.flag = flag;
        this.pageType = pageType;
    }

    public int getPosition() {
        return position;
    }

    public int getFlag() {
        return flag;
    }

    public String getPageType() {
        return pageType;
    }
}
