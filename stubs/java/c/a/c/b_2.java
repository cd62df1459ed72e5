package c.a.c;

/**
 * Stand-in for the contrarywind WheelView's OnItemSelectedListener under its minified name
 * (package c.a.c, class b_2), as its callers name it.
 */
public interface b_2 {
    void a(int index);
}
