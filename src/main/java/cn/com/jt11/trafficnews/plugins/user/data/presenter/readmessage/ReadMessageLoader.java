/*
 * Relays a read-message request from the view to a ReadMessageRequest and maps the request's
 * callbacks back onto the view. The constructor creates the request object, and load passes url
 * and map straight to submit. Success carries the ReadMessageBean to onSuccess, failure carries
 * the error text to onError11, and the start event goes to onComplete12.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.readmessage;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.request.readmessage.ReadMessageRequest;
import cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage.ReadMessageBean;
import cn.com.jt11.trafficnews.plugins.user.data.view.readmessage.ReadMessageCallback;

import java.util.Map;

public class ReadMessageLoader {
    private ReadMessageRequest model;
    private ReadMessageCallback view;
    public ReadMessageLoader(ReadMessageCallback view){
        this.view = view;
        model = new ReadMessageRequest();
    }
    @SuppressLint("NewApi")
    public void load(String url, Map map){

        // The model-side callback is fully qualified because the imported simple name
        // ReadMessageCallback already refers to the view interface held in view.
        model.submit(url, map, new cn.com.jt11.trafficnews.plugins.user.data.model.readmessage.ReadMessageCallback() {
            @Override
            public void onSuccess(ReadMessageBean bean) {
                view.onSuccess(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onError11(errorMsg);
            }

            @Override
            public void onStart() {
                view.onComplete12();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
