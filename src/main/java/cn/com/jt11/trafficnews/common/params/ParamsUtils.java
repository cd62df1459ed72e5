package cn.com.jt11.trafficnews.common.params;

import cn.com.jt11.trafficnews.common.utils.SignUtils;

import java.util.Map;

/**
 * Builds the header field of a request envelope: the signature of its parameters.
 */
public class ParamsUtils {

    public static String createHeader(Map params) {
        return SignUtils.sign(params);
    }
}
