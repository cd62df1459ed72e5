/*
 * Holds two int flags for one entry of a list, with a getter and a setter for each; an unset flag
 * reads as 0.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.exam;

public class CardQuestionVOListBean {

    private int isCheck;
    private int isCorrect;

    public int getIsCheck() {
        return isCheck;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }
}
