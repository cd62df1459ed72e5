package cn.com.jt11.trafficnews.plugins.user.data.request.readmessage;

import cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage.ReadMessageBean;

/**
 * Results of marking a message read; errorMsg is a fixed text, not the server's.
 */
public interface ReadMessageCallback {
     void onStart();
     void onSuccess(ReadMessageBean bean);
      void onFailure(String errorMsg);
     void onFinish();
}
