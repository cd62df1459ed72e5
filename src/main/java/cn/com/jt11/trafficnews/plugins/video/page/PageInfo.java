/*
 * Mutable holder for a page's position, page count and title; the constructor sets all three, and
 * each has a getter and setter that store values as given, without range checks.
 */
package cn.com.jt11.trafficnews.plugins.video.page;

public class PageInfo {
    private int index;
    private int total;
    private String title;

    public PageInfo(int index, int total, String title) {
        this.index = index;
        this.total = total;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
