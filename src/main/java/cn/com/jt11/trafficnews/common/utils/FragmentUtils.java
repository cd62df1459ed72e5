package cn.com.jt11.trafficnews.common.utils;

/** {@link ContextUtils} under the name the news publish screen uses. */
public class FragmentUtils extends ContextUtils {
}
