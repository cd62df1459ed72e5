/*
 * Requests information from a given URL and hands either a parsed PerfectInformationBean or a
 * failure signal to a PerfectInformationCallback. PerfectInformationRequest builds and sends the
 * HTTP request. This class only supplies the response handler, which checks the raw JSON body and
 * deserialises it with a shared Gson instance. A rejected response and a transport failure both
 * end in the same onPerfectInformationFailed call, so the receiver cannot tell them apart.
 */
package cn.com.jt11.trafficnews.presenter.info;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.data.remote.perfectinformation.PerfectInformationCallback;
import cn.com.jt11.trafficnews.data.remote.perfectinformation.PerfectInformationRequest;
import cn.com.jt11.trafficnews.plugins.user.data.bean.info.PerfectInformationBean;

import com.google.gson.Gson;

public class PerfectInformationPresenter {
    private PerfectInformationCallback view;
    private final PerfectInformationRequest requester;
    /**
     * One Gson instance is created per presenter and reused for every response it parses.
     */
    private final Gson gson;

    public PerfectInformationPresenter(PerfectInformationCallback view) {
        this.view = view;
        requester = new PerfectInformationRequest();
        gson = new Gson();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestPerfectInformation(String url) {
        requester.submitPerfectInformation(url, new HttpCallback<String>() {

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
            }

            @Override
            public void onStart(int what) {
                super.onStart(what);
            }



            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                super.onSucceed(what, response);
                String json = response.get();
                HttpLogger.d("PerfectInformation" + ":::" + json);
                // The body is parsed only when SharedPrefs.isSuccessResponse accepts it. Otherwise
                // the callback gets the failure signal and no data.
                if (SharedPrefs.isSuccessResponse(json)) {
                    view.onPerfectInformationLoaded(gson.fromJson(json, PerfectInformationBean.class));
                } else {
                    view.onPerfectInformationFailed();
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                super.onFailed(what, response);
                view.onPerfectInformationFailed();
            }
        });
    }
}
