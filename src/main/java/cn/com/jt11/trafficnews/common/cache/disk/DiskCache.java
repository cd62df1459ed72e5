package cn.com.jt11.trafficnews.common.cache.disk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import cn.com.jt11.trafficnews.common.base.BaseApplication;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 磁盘缓存管理类 - 基于 DiskLruCache 实现
 * <p>
 * 提供文件的本地磁盘缓存功能，核心能力：
 * - 缓存上限 1GB
 * - 自动管理缓存目录，外部存储已挂载或不可移除时使用外部缓存，否则使用内部缓存
 * - 以 App 版本号作为缓存版本
 * - 异步下载任意 URL 资源到缓存目录
 * - 支持缓存命中检测（hasCache）和按需打开输入流（openCacheStream）
 * - 提供缓存大小查询（getCacheSizeMb）和全量清除（clearAll）
 * <p>
 * instance 通过双重检查锁定（DCL）创建，cache 为静态共享
 * <p>
 * 典型使用流程:
 * <pre>
 * DiskCache cache = DiskCache.getInstance(context);
 * // 1. 检查是否已缓存
 * if (!cache.hasCache(url)) {
 *     cache.downloadToCache(url);   // 异步下载到缓存
 * }
 * // 2. 获取输入流播放/读取
 * InputStream is = cache.openCacheStream(url);
 * </pre>
 */
public class DiskCache {

    public static volatile DiskCache instance;

    /**
     * 缓存目录名称，作为 DiskLruCache 的子目录
     */
    public static final String CACHE_DIR_NAME = "file_cache_dir";

    /**
     * 每 MB 的字节数
     */
    private static final long mMaxCacheSize = 1024 * 1024;

    /**
     * 全局唯一缓存实例
     */
    private static DiskLruCache cache;

    private Context mContext;

    /**
     * 构造方法 -- 私有化，通过 getInstance() 获取单例
     * 构造时立即初始化缓存
     *
     * @param context ApplicationContext 上下文
     */
    private DiskCache(Context context) {
        mContext = context;
        initCache();
    }

    /**
     * 提供单例，通过 ApplicationContext 获取对象
     * 使用 DCL（双重检查锁定）
     *
     * @param context ApplicationContext 上下文
     * @return DiskCache 单例实例
     */
    public static DiskCache getInstance(Context context) {
        if (instance == null) {
            synchronized (DiskCache.class) {
                if (instance == null) {
                    // Only the first caller's context is kept; later getInstance() arguments are
                    // ignored.
                    instance = new DiskCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * 异步下载网络资源到缓存目录
     * <p>
     * 工作流程：
     * 1. 对 URL 做 MD5 哈希生成缓存 key
     * 2. 通过 cache.edit(key) 获取 Editor
     * 3. HTTP 下载数据到输出流
     * 4. 下载成功调用 commit() 提交，失败调用 abort() 回滚
     * 5. 调用 cache.flush()
     *
     * @param url 待缓存的 URL（字符串形式）
     */
    public void downloadToCache(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (cache == null) {
                        return;
                    }
                    String key = hashKey(url);
                    // 1. 以缓存key创建editor
                    DiskLruCache.Editor editor = cache.edit(key);
                    if (editor != null) {
                        // 2. 通过 Editor 获取输出流
                        OutputStream outputStream = editor.newOutputStream(0);
                        // 3. 开始请求网络并写入数据
                        boolean success = copyUrlToStream(url, outputStream);
                        // Only a copy that reached end of stream is committed; any IOException
                        // during the copy leads to abort().
                        if (success) {
                            // 4. 提交修改
                            editor.commit();
                        } else {
                            // 5. 回滚
                            editor.abort();
                        }
                    }
                    // 6. 刷新缓存
                    cache.flush();
                } catch (IOException e) {
                    // Errors from edit, commit or flush are only logged. The caller gets no result
                    // and has to check hasCache().
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 检查指定 URL 是否已有缓存
     * <p>
     * 通过 cache.get(key) 查询缓存，若快照存在则表示已缓存。
     * 查询前会检查缓存是否已关闭，若已关闭则重新初始化
     *
     * @param url 待检查的 URL
     * @return true 表示已缓存，false 表示未缓存
     */
    public boolean hasCache(String url) {
        try {
            // 检查缓存是否已关闭
            if (cache == null || cache.isClosed()) {
                // 重新初始化缓存
                initCache();
            }
            if (cache == null) {
                return false;
            }
            String key = hashKey(url);
            // 通过一个key读出缓存
            DiskLruCache.Snapshot snapshot = cache.get(key);
            if (snapshot != null) {
                snapshot.close();
                return true;
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 复制 URL 对应的网络数据到输出流
     * <p>
     * 工作原理：
     * 1. 通过 URL.openConnection() 建立 HTTP 连接
     * 2. 从 InputStream 逐字节读取，经 BufferedOutputStream 写入目标输出流
     * 3. 执行完毕后按顺序断开连接和关闭所有流
     *
     * @param urlString 要下载的 URL 字符串
     * @param outputStream 数据目标输出流（Editor 的 OutputStream）
     * @return true 表示下载成功，false 表示下载失败
     */
    private boolean copyUrlToStream(String urlString, OutputStream outputStream) {
        HttpURLConnection urlConnection = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        try {
            final URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            in = new BufferedInputStream(urlConnection.getInputStream(), 8 * 1024);
            out = new BufferedOutputStream(outputStream, 8 * 1024);

            int data = -1;
            // read() returns 0..255 for data and -1 only at end of stream, so -1 is an unambiguous
            // stop value.
            while ((data = in.read()) != -1) {
                out.write(data);
            }
            // The finally block runs before this return, so buffered bytes are flushed into the
            // editor stream before the caller commits.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 对字符串做 MD5 哈希，作为缓存文件名
     * <p>
     * 工作流程：
     * 1. 使用 MessageDigest("MD5") 计算字节数组的摘要
     * 2. 将 16 字节摘要转为 32 位十六进制字符串
     * 3. 若 MD5 算法不可用，降级为 String.hashCode() 的字符串形式
     *
     * @param key 原始字符串（通常为 URL）
     * @return MD5 十六进制字符串（降级时为 hashCode 字符串）
     */
    public String hashKey(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            // String.getBytes() uses the platform default charset, which is UTF-8 on Android.
            mDigest.update(key.getBytes());
            // A 16-byte MD5 digest becomes a 32-character lowercase hex key.
            cacheKey = toHex(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // The fallback key is decimal and may be negative; "a".hashCode() is 97, giving the
            // key "97".
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    /**
     * 将字节数组转换为十六进制字符串
     * <p>
     * 工作流程：
     * 1. 遍历每个字节，取 0xFF 掩码转为无符号 int
     * 2. 用 Integer.toHexString() 转为十六进制
     * 3. 若结果仅 1 位（如 0xA → "a", 0x0 → "0"），前补字符 '0'
     *
     * @param bytes 待转换的字节数组
     * @return 小写十六进制字符串
     */
    private String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i=0;i<bytes.length;i++) {
            // The mask makes the byte unsigned: (byte) -1 becomes 255, giving "ff". Without it,
            // toHexString(-1) would give "ffffffff".
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                // Pads single digits, so 0x0A becomes "0a" and every byte takes exactly two
                // characters.
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * 根据 URL 打开对应的缓存文件输入流
     * <p>
     * 工作流程：
     * 1. 对 URL 做 MD5 哈希生成 key
     * 2. 通过 cache.get(key) 获取缓存快照
     * 3. 若快照存在，调用 snapshot.getInputStream(0) 获取输入流
     *
     * @param url 已缓存的 URL
     * @return 输入流，缓存不存在时返回 null
     */
    public InputStream openCacheStream(String url) {
        InputStream stream = null;
        try {
            if (cache == null) {
                return null;
            }
            String key = hashKey(url);
            DiskLruCache.Snapshot snapshot = cache.get(key);
            if (snapshot != null) {
                // Index 0 matches valueCount 1 in initCache(). The caller must close the stream;
                // null means no entry or a read error.
                stream = snapshot.getInputStream(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stream;
    }

    /**
     * 初始化缓存实例
     * <p>
     * 工作流程：
     * 1. 获取缓存目录
     * 2. 若目录不存在，递归创建
     * 3. 调用 DiskLruCache.open() 打开缓存，参数：appVersion=当前VC, valueCount=1, maxSize=1GB
     */
    private void initCache() {
        try {
            File cacheDir = getCacheDirectory(mContext, CACHE_DIR_NAME);
            if (!cacheDir.exists()) {
                // The mkdirs() result is ignored. If open() then fails, cache keeps its previous
                // value, which is null on the first run.
                cacheDir.mkdirs();
            }
            // 1024*1024*1024 = 1,073,741,824 bytes, which fits in an int (max 2,147,483,647). The
            // version code becomes the cache version, and valueCount 1 means one stream per key.
            cache = DiskLruCache.open(cacheDir, getAppVersionCode(mContext),1, 1024*1024*1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取应用版本号
     * <p>
     * 工作流程：
     * 1. 通过 PackageManager 获取当前 App 的 versionCode
     * 2. 获取失败时返回默认版本 1
     *
     * @param context 上下文
     * @return 应用版本号（versionCode），获取失败返回 1
     */
    private int getAppVersionCode(Context context) {
        // Returned as the version when the package lookup fails.
        int appVersion = 1;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            appVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }


    /**
     * 获取磁盘缓存目录
     * <p>
     * 工作流程：
     * 1. 检查外部存储是否已挂载（MEDIA_MOUNTED）或不可移除
     * 2. 满足其一：使用外部缓存目录 getExternalCacheDir().getPath()
     * 3. 否则：使用内部缓存目录 getCacheDir().getPath()
     * 4. 拼接子目录名称，返回 File 对象
     *
     * @param context   上下文
     * @param cacheName 缓存目录名（如 "file_cache_dir"）
     * @return 缓存目录 File 对象
     */
    public File getCacheDirectory(Context context, String cacheName){

        String cachePath;

        //外部存储已挂载或不可移除 使用外部缓存目录
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable())
                && context.getExternalCacheDir() != null) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            //    否则用内部缓存目录
            cachePath = context.getCacheDir().getPath();
        }
        //    File.separator参数用于分割文件夹/
        return new File(cachePath + File.separator + cacheName);
    }

    // 删除磁盘缓存并清空浏览记录与草稿表
    public void clearAll(){
        try {
            if (cache != null) {
                // This shares one try with the table deletes, so an exception here also skips
                // clearing LOOK_NEWS and SAVE_DRAFT.
                cache.delete();
                initCache();
            }
            BaseApplication.getInstance().getDatabase().execSQL("DELETE FROM LOOK_NEWS");
            BaseApplication.getInstance().getDatabase().execSQL("DELETE FROM SAVE_DRAFT");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前缓存占用的大小（单位：MB）
     * size() 返回字节数，此处除以 1MB 转为 MB
     *
     * @return 缓存大小（MB）
     */
    public long getCacheSizeMb() {
        // Integer division truncates: 1,572,864 bytes (1.5 MB) reports 1, and anything under
        // 1,048,576 bytes reports 0.
        if (cache == null) {
            return 0;
        }
        return cache.size() / mMaxCacheSize;
    }
}
