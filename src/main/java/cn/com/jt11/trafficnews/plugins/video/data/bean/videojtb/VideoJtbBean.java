package cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb;

/**
 * Reply to a reading or viewing reward request (/jtb/readJtb).
 */
public class VideoJtbBean {
    private String resultCode;
    private String resultDesc;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * finish is 0 while the day's rewards are not used up; jtb is the coins granted by this call.
     */
    public static class DataBean {
        private int finish;
        private int jtb;

        public int getFinish() {
            return finish;
        }

        public int getJtb() {
            return jtb;
        }

    }
}
