/*
 * Loads and submits a user's checking information over HTTP and reports results to a
 * CheckingInformationCallback, which acts as the view. loadUserCheckInfo parses a plain JSON body
 * and calls onUserCheckInfo only when both the response check and the result code pass; every
 * other outcome, including a failed request, ends in onComplete. submitCheckingInfo decrypts the
 * body before checking and parsing it, then reports onCheckInfo or onSubmitCheckInfoFailed. Both
 * methods share one Gson instance and one request object made in the constructor.
 */
package cn.com.jt11.trafficnews.data.presenter.checkinginfo;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.crypto.AesUtil;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.checkinginformation.CheckingInformationBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.checkinginformation.UserCheckInformationBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.information.UserInformation;
import cn.com.jt11.trafficnews.module.user.data.remote.checkinfo.CheckingInformationCallback;
import cn.com.jt11.trafficnews.module.user.data.remote.checkinfo.CheckingInformationRequest;

import com.google.gson.Gson;

public class CheckingInfoPresenter {

    /**
     * Created once and reused for parsing both kinds of response.
     */
    private final Gson gson;
    private CheckingInformationCallback view;
    private CheckingInformationRequest request;

    public CheckingInfoPresenter(CheckingInformationCallback view) {
        this.view = view;
        request = new CheckingInformationRequest();
        gson = new Gson();
    }

    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void loadUserCheckInfo(String userId){
        request.requestCheckInfo(userId, new HttpCallback<String>(){

            @Override
            public void onStart(int what) {
                super.onStart(what);
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                super.onSucceed(what, response);
                String result = response.get();
                HttpLogger.d("" + result);
                // The body must pass the shared success check before it is parsed; a body that
                // fails it skips parsing and goes straight to onComplete.
                if (SharedPrefs.isSuccessResponse(result)){
                    UserCheckInformationBean checkInformationBean = gson.fromJson(result, UserCheckInformationBean.class);
                    String resultCode = checkInformationBean.getResultCode();
                    // Only the code "1000" leads to onUserCheckInfo; for any other code, including
                    // null, equals on the literal returns false and the view gets onComplete
                    // instead.
                    if ("1000".equals(resultCode)){
                        view.onUserCheckInfo(checkInformationBean);
                    }else {
                        view.onComplete();
                    }
                }else {
                    view.onComplete();
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                super.onFailed(what, response);
                // A transport failure is reported the same way as a rejected body, so the view
                // cannot tell the two apart.
                view.onComplete();
            }
        });
    }

    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void submitCheckingInfo(String user_id, UserInformation information){
        request.submitCheckInfo(user_id, information, new HttpCallback<String>(){

            @Override
            public void onStart(int what) {
                super.onStart(what);
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                super.onSucceed(what, response);
                String result = response.get().toString();
                // the response body is encrypted: derive the key first, then decrypt the body with it
                String string_key = AesUtil.decryptAes("", AesUtil.SECRET_KEY);
                // The decrypted text, not the raw body, is what gets logged, checked and parsed
                // below.
                String decrypt_data = AesUtil.decryptAes(result, string_key);
                HttpLogger.d("" + decrypt_data);
                if (SharedPrefs.isSuccessResponse(decrypt_data)){
                    CheckingInformationBean informationBean = gson.fromJson(decrypt_data, CheckingInformationBean.class);
                    view.onCheckInfo(informationBean);
                }else {
                    view.onSubmitCheckInfoFailed();
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                super.onFailed(what, response);
                // Both a failed request and a decrypted body that fails the success check end in
                // onSubmitCheckInfoFailed.
                view.onSubmitCheckInfoFailed();
            }
        });
    }
}
