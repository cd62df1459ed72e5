package cn.com.jt11.trafficnews.plugins.video.data.bean.videochannel;

import java.util.List;

/**
 * Reply to the video column list request: the columns in the order the server gives them.
 */
public class VideoChannelBean {
    private String resultCode;
    private String resultDesc;
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One video column: its id (sent back as columnId) and its name.
     */
    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }
}
