package cn.jzvd;

/**
 * Holds one normal and one fullscreen Jzvd in static slots.
 */
public class c0 {

    //save the normal and fullscreen Jzvd
    public static Jzvd b;// fullscreen
    public static Jzvd a;// normal

    /**
     * get the normal or fullscreen jzvd
     *
     * @return normal | fullscreen | null
     */
    public static Jzvd b() {
        // The fullscreen one wins. Returns null only when both slots are empty.
        if (d() != null) {
            return d();
        } else {
            return c();
        }
    }

    public static Jzvd c() {
        return a;
    }

    public static Jzvd d() {
        return b;
    }

    public static void e(Jzvd jzvd) {
        a = jzvd;
    }

    public static void f(Jzvd jzvd) {
        b = jzvd;
    }

    /**
     * Calls onCompletion() on the fullscreen player before the normal one and empties both slots.
     */
    public static void a() {
        if (b != null) {
            b.onCompletion();
            b = null;
        }
        if (a != null) {
            a.onCompletion();
            a = null;
        }
    }
}
