package top.zibin.luban;

/** Stand-in for Luban's CompressionPredicate under the minified name c_2 (a = apply). */
public interface c_2 {
    boolean a(String path);
}
