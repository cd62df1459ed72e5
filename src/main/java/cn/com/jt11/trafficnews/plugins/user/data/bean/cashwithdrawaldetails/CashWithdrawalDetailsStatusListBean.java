/*
 * Groups a status, a time and a text as three strings. The one constructor takes all three, so
 * each row is built complete, and setters can replace the values later.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails;

/** One row of a withdrawal's timeline. */
public class CashWithdrawalDetailsStatusListBean {
    private String status;
    private String time;
    private String text;

    public CashWithdrawalDetailsStatusListBean(String status, String time, String text) {
        this.status = status;
        this.time = time;
        this.text = text;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
