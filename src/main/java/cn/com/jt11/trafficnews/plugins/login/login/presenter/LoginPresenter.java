/*
 * Sends a login request through LoginModel and maps its callbacks onto LoginView. onStart calls
 * showErrorMessage, success passes the LoginBean to showData, failure passes code and message to
 * showFailureMessage, and completion does nothing.
 */
package cn.com.jt11.trafficnews.plugins.login.login.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.login.account.LoginModel;
import cn.com.jt11.trafficnews.plugins.login.account.LoginResultCallback;
import cn.com.jt11.trafficnews.plugins.login.data.bean.login.LoginBean;
import cn.com.jt11.trafficnews.plugins.login.data.view.login.LoginView;
import cn.com.jt11.trafficnews.plugins.login.data.view.verification.VerificationCodeView;

import java.util.Map;

/**
 * 描述：登录接口
 */
public class LoginPresenter{
    private VerificationCodeView verificationView ;
    private LoginView loginView;
    private LoginModel request;
  /**
   * Only loginView is set here; the model is created once per presenter.
   */
  public LoginPresenter(LoginView loginView){
      this.loginView = loginView;
      request = new LoginModel() ;
  }

    @SuppressLint("NewApi")
  public void login(String url , Map<String, Object> params){
    // url and params are handed to the model unchanged.
    request.login(url, params, new LoginResultCallback() {
        @Override
        public void onStart() {
            loginView.showErrorMessage();
        }

        @Override
        public void onSuccess(LoginBean loginBean) {
            loginView.showData(loginBean);
        }

        // Completion produces no view call.
        @Override
        public void onComplete() {

        }

        @Override
        public void onFailure(String code ,String errorMsg) {
           loginView.showFailureMessage(code,errorMsg);
        }
    } );
  }
}
