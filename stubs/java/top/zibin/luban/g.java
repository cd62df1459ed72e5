package top.zibin.luban;

import java.io.File;

/** Stand-in for Luban's OnCompressListener under the minified name g (a() = onStart, a(File) = onSuccess, a(Throwable) = onError). */
public interface g {
    void a();

    void a(File file);

    void a(Throwable e);
}
