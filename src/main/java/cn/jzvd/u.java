package cn.jzvd;

/**
 * Static final constants are inlined into callers at compile time, so changing them requires
 * recompiling the code that uses them.
 */
public final class u {

    // library package name
    public static final String b = "cn.jzvd";

    // debug build flag
    public static final boolean a = false;

    // build type
    public static final String c = "release";

}
