package cn.com.jt11.trafficnews.plugins.study.data.bean;

/**
 * One row of the study notices strip: up to two notices, each a title and its time.
 */
public class StudyNewsBean {
    private String title1;
    private String time1;
    private String title2;
    private String time2;

    public StudyNewsBean(String title1, String time1, String title2, String time2) {
        this.title1 = title1;
        this.time1 = time1;
        this.title2 = title2;
        this.time2 = time2;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTime1() {
        return time1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getTime2() {
        return time2;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }
}
