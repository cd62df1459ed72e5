/*
 * Fetches user-home data through a UserHomeRequest and hands the outcome to a view callback. The
 * constructor builds the request object, and load forwards url and map to requestUserHome. The
 * UserHomeBean goes to onSuccess, the failure message to onError and the start event to
 * onComplete.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.userhome;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userhome.UserHomeBean;
import cn.com.jt11.trafficnews.plugins.user.data.userhome.UserHomeRequest;

import java.util.Map;

public class UserHomeLoader {

    private UserHomeRequest model;
    /**
     * Two interfaces share the name UserHomeCallback, one in the view package and one in the model
     * package. Neither is imported, so both are written out in full.
     */
    private cn.com.jt11.trafficnews.plugins.user.data.view.userhome.UserHomeCallback view;
    public UserHomeLoader(cn.com.jt11.trafficnews.plugins.user.data.view.userhome.UserHomeCallback view){
        this.view = view;
        model = new UserHomeRequest();
    }
    @SuppressLint("NewApi")
    public void load(String url, Map map){
        model.requestUserHome(url, map, new cn.com.jt11.trafficnews.plugins.user.data.model.userhome.UserHomeCallback() {
            @Override
            public void onSuccess(UserHomeBean userHomeBean) {
                view.onSuccess(userHomeBean);
            }

            @Override
            public void onFailure(String meg) {
                view.onError(meg);
            }

            @Override
            public void onStart() {
                view.onComplete();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
