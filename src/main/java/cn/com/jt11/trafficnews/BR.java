package cn.com.jt11.trafficnews;

/**
 * Ids of the bindable variables of the app's data binding layouts (the binding compiler generates
 * this class); the binding classes and the observable beans use the same numbers.
 */
public class BR {
    public static final int _all = 0;

    public static final int bean = 10;

    public static final int messageBean = 11;

    public static final int oldMessageBean = 12;
}
