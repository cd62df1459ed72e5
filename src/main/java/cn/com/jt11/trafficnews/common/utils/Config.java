package cn.com.jt11.trafficnews.common.utils;

/** The shared screen state of {@link AppConstants}, under the name the news detail reads it by. */
public class Config extends AppConstants {
}
