package cn.com.jt11.trafficnews.plugins.study.data.bean;

/**
 * One picture of a question.
 */
public class QuestionImgsBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
