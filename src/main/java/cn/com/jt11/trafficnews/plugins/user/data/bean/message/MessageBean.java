/*
 * Holds one message-list row: a title, an image resource id, a count kept as text and a code, all
 * set at once by the constructor.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.message;

/**
 * 消息中心item数据类
 */
public class MessageBean {

    private String title;//标题
    private int img;    //图片资源
    private String num; //消息数量
    private int code;   //标识码


    /**
     * Takes every field, so a row is fully built in one call; setters can still change any field
     * later.
     */
    public MessageBean(String title, int img, String num, int code) {
        this.title = title;
        this.img = img;
        this.num = num;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getImg() {
        return img;
    }

    public String getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
