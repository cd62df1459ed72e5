package cn.com.jt11.trafficnews.plugins.study.data.bean;

/**
 * One answer option of a question: its letter (name), its text or image address (value, an image when answerType is 2), whether the user ticked it (isCheck 1) and whether it is right (isCorrect 1).
 */
public class AnswerListBean {
    private String name;
    private String value;
    private int answerType;
    private int isCheck;
    private int isCorrect;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getAnswerType() {
        return answerType;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getIsCorrect() {
        return isCorrect;
    }
}
