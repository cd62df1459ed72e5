package top.zibin.luban;

import java.io.File;

/** Stand-in for Luban's OnCompressListener under the minified name f_2 (c = onStart, b = onSuccess, a = onError). */
public interface f_2 {
    void c();

    void b(File file);

    void a(Throwable e);
}
