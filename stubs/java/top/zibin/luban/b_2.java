package top.zibin.luban;

/** Stand-in for Luban's CompressionPredicate under the minified name b_2 (a = apply). */
public interface b_2 {
    boolean a(String path);
}
