package cn.com.jt11.trafficnews.plugins.user.view;

/**
 * The activity hosting CommentDialogFragment implements this: the input's hint, and what to do
 * with the text once it is confirmed.
 */
public interface CityPickerCallback {

    String getHintText();

    void onInputConfirmed(String text);
}
