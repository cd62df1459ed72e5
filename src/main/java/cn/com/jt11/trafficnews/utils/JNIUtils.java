/*
 * Loads the bundled native library when the class is first used and exposes one native string
 * getter.
 */
package cn.com.jt11.trafficnews.utils;

public class JNIUtils {

    static {
        System.loadLibrary("zpkj-lib");
    }

    public native static String getString0();

}
