/*
 * Holds a TouristRegisterCallback and runs tourist registration through TouristRegisterRequest.
 * The parsed bean, the failure message and start are forwarded to that callback.
 */
package cn.com.jt11.trafficnews.data.repository.tourist;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.data.bean.tourist.TouristBean;
import cn.com.jt11.trafficnews.data.callback.tourist.TouristRegisterCallback;
import cn.com.jt11.trafficnews.data.remote.tourist.TouristRegisterRequest;

import java.util.Map;

public class TouristRepository {
    private TouristRegisterRequest request;
    /**
     * Fixed at construction, so every registration started on this instance reports to it.
     */
    private TouristRegisterCallback callback;

    public TouristRepository(TouristRegisterCallback callback) {
        this.callback = callback;
        request = new TouristRegisterRequest();
    }

    @SuppressLint("NewApi")
    public void registerTourist(String url, Map data) {
        request.registerTourist(url, data, new cn.com.jt11.trafficnews.data.remote.tourist.TouristCallback() {
            @Override
            public void onSuccess(TouristBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFail(String err) {
                callback.onFail(err);
            }

            // TouristRegisterRequest never calls its callback's onStart, so this forward is not
            // reached from it.
            @Override
            public void onStart() {
                callback.onStart();
            }

            // Finish is dropped, so onSuccess or onFail is the last event the caller sees.
            @Override
            public void onFinish() {

            }
        });
    }
}
