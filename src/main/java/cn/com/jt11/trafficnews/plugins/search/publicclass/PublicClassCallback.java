/*
 * Receives the result of a public-class search; onFailure also carries a result code, taken from
 * the server response or fixed for transport failures.
 */
package cn.com.jt11.trafficnews.plugins.search.publicclass;

import cn.com.jt11.trafficnews.plugins.search.data.bean.publicclass.PublicClassBean;

public interface PublicClassCallback {

    void onStart();

    void onSuccess(PublicClassBean publicClassBean);

    void onComplete();

    void onFailure(String resultCode,String errorMsg);

}
