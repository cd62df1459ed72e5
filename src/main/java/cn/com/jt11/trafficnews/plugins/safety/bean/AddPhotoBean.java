package cn.com.jt11.trafficnews.plugins.safety.bean;

import java.util.List;

/**
 * Answer of the meeting's addPhoto: the photo rows the server stored, to be shown after the
 * meeting's photos.
 */
public class AddPhotoBean {

    private String resultCode;
    private String resultDesc;
    private List<MeetingDetailBean.DataBean.MeetingPhotoFileListBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public List<MeetingDetailBean.DataBean.MeetingPhotoFileListBean> getData() {
        return data;
    }
}
