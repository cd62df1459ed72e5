package cn.com.jt11.trafficnews.common.utils;

/** The back end's base URLs of {@link SharedPrefs}, under the name some screens read them by. */
public class ApiConfig extends SharedPrefs {

    private ApiConfig() {
        super(null);
    }
}
