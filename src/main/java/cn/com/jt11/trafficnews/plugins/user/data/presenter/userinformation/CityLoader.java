/*
 * Requests city data via a CityRequest and relays the result to a CityCallback view. load gives
 * url and map to requestCity. A CityBean goes to onSuccess, an error message to onError8 and the
 * start event to onComplete8.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.userinformation;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.CityBean;
import cn.com.jt11.trafficnews.plugins.user.data.userinfo.CityRequest;
import cn.com.jt11.trafficnews.plugins.user.data.view.userinformation.CityCallback;

import java.util.Map;

public class CityLoader {
    private CityRequest model;
    private CityCallback view;
    public CityLoader(CityCallback view){
        this.view = view;
        model = new CityRequest();
    }
    @SuppressLint("NewApi")
    public void load(String url, Map map){
        // The model-side CityCallback is fully qualified because the imported CityCallback is the
        // view interface held in view.
        model.requestCity(url, map, new cn.com.jt11.trafficnews.plugins.user.data.model.userinformation.CityCallback() {
            @Override
            public void onSuccess(CityBean cityBean) {
                view.onSuccess(cityBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onError8(errorMsg);
            }

            @Override
            public void onStart() {
                view.onComplete8();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
