/*
 * Hands out cache File objects from one shared instance, placing them in the app's external cache
 * directory when external storage is mounted and in the internal cache directory otherwise.
 * setContext must be called before either getter, because both read the stored context. Each
 * getter creates the file empty if it does not yet exist.
 */
package cn.com.jt11.trafficnews.common.cache;

import android.content.Context;
import android.os.Environment;

import cn.com.jt11.trafficnews.common.logging.Md5Util;

import java.io.File;
import java.io.IOException;

@SuppressWarnings("unused")
public class FileCache {


    private static final FileCache instance=new FileCache();
    private Context context;

    public static FileCache  getInstance() {
        return instance;
    }

    private FileCache() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    //是否有sdcard，获取缓存文件
    public File getApkFile(String url,String name){
        // The file is named from name alone with ".apk" appended, so "update" becomes update.apk,
        // and repeated calls with the same name return the same path.
        File dir = null;
        //判断存在sdcard 或者 应用程序内部内存
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){

            dir = context.getExternalCacheDir();

        }else{

            dir = context.getCacheDir();
        }
        File file = null;
        file = new File(dir,name+".apk");
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                // If creation fails, the trace is printed and the File is still returned.
                e.printStackTrace();
            }
        }
        return file;
    }
    //是否有sdcard，获取缓存文件
    public File getCacheFile(String url){
        File dir = null;
        //判断存在sdcard 或者 应用程序内部内存
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){

            dir = context.getExternalCacheDir();

        }else{

            dir = context.getCacheDir();
        }
        File file = null;
        // The name is the 32-character hex MD5 of the url, so the same url always maps to the same
        // cache file.
        String fileName = Md5Util.md5(url);
        file = new File(dir,fileName);
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
