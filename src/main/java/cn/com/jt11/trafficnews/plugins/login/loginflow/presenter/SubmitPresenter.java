/*
 * Forwards a url and parameter map to UserInformationModel.getUserInformation without reporting
 * any result.
 */
package cn.com.jt11.trafficnews.plugins.login.loginflow.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.login.account.UserInformationModel;

import java.util.Map;

public class SubmitPresenter {
    /**
     * Created once in the constructor and reused by every submit call.
     */
    private final UserInformationModel request ;

    public SubmitPresenter(){
       request = new UserInformationModel();
    }

    @SuppressLint("NewApi")
    public void submit(String url , Map params){
        // No callback is passed, so a caller cannot learn the outcome through this presenter.
        request.getUserInformation(url,params);
    }
}
