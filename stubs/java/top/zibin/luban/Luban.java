package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Luban, the image compressor (not served by any registry). launch() compresses each
 * loaded image on a worker thread: a file the filter refuses, or no larger than ignoreBy KB, is
 * handed back as it is; any other is decoded with Bitmap, halved until its longer side is at most
 * 1280 px, and written as a JPEG (quality 60) into the target folder (the cache folder unless set).
 * The listener hears onStart first, then onSuccess with each file or onError, on the main thread.
 * The builder also answers to the short names of the minified callers (p/a = load,
 * l/b = ignoreBy, w/b = setTargetDir, i/a = filter, t/a = setCompressListener, m/a = launch).
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** with(context) under a minified caller's name. */
    public static Builder n(Context context) {
        return with(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder p(String path) {
            return load(path);
        }

        public Builder a(String path) {
            return load(path);
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder l(int kb) {
            return ignoreBy(kb);
        }

        public Builder b(int kb) {
            return ignoreBy(kb);
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder w(String dir) {
            return setTargetDir(dir);
        }

        public Builder b(String dir) {
            return setTargetDir(dir);
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder i(final b_2 predicate) {
            return filter(predicate::a);
        }

        public Builder a(final c_2 predicate) {
            return filter(predicate::a);
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder t(final f_2 listener) {
            return setCompressListener(new OnCompressListener() {
                public void onStart() { listener.c(); }
                public void onSuccess(File file) { listener.b(file); }
                public void onError(Throwable e) { listener.a(e); }
            });
        }

        public Builder a(final g listener) {
            return setCompressListener(new OnCompressListener() {
                public void onStart() { listener.a(); }
                public void onSuccess(File file) { listener.a(file); }
                public void onError(Throwable e) { listener.a(e); }
            });
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            for (final String path : paths) {
                if (listener != null) {
                    listener.onStart();
                }
                WORKER.execute(() -> {
                    try {
                        final File result = compress(path);
                        main.post(() -> {
                            if (listener != null) listener.onSuccess(result);
                        });
                    } catch (final IOException | RuntimeException e) {
                        main.post(() -> {
                            if (listener != null) listener.onError(e);
                        });
                    }
                });
            }
        }

        public void m() {
            launch();
        }

        public void a() {
            launch();
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("Not an image: " + path);
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            dir.mkdirs();
            File target = new File(dir, "luban_" + System.nanoTime() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
