package cn.com.jt11.trafficnews.common.utils;

/** The back end's base URLs of {@link SharedPrefs}, under the name some screens read them by. */
public class AppContants extends SharedPrefs {

    private AppContants() {
        super(null);
    }
}
