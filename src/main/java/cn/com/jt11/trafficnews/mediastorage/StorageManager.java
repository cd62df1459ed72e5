/*
 * Gives one lazily created instance that makes sure the PickerSample folder exists under the root
 * from e_2.g. It hands out a single ImageStorage and VideoStorage, each built on first request.
 */
package cn.com.jt11.trafficnews.mediastorage;

import cn.com.jt11.trafficnews.MainApplication;

import com.imnjh.imagepicker.util.e_2;

import java.io.File;

public class StorageManager {
    /**
     * 根文件夹名称
     **/
    public static final String DIR_NAME = "PickerSample";
    private static StorageManager instance;

    private ImageStorage imageStorage;
    private VideoStorage videoStorage;

    private StorageManager() {
        initStorage();
    }

    /**
     * synchronized so two first calls at once cannot build two instances.
     */
    public static synchronized StorageManager getInstance() {
        if (instance == null) {
            instance = new StorageManager();
        }
        return instance;
    }

    private void initStorage() {
        File root = e_2.g(MainApplication.getContext());
        ensureDir(root);
    }

    /**
     * 确保文件夹合法
     */
    private boolean ensureDir(File root) {
        //初始化根目录
        File storageDir = new File(root, DIR_NAME);
        // Creates the folder if it is absent; returns false if mkdirs fails or the path exists but
        // is a file.
        if (!storageDir.exists() ? !storageDir.mkdirs() : !storageDir.isDirectory()) {
            return false;
        } else {
            return true;
        }
    }

    public ImageStorage getImageStorage() {
        if (imageStorage == null) {
            // Image becomes the subfolder name under PickerSample.
            imageStorage = new ImageStorage("Image");
        }
        return imageStorage;
    }

    public VideoStorage getVideoStorage() {
        if (videoStorage == null) {
            videoStorage = new VideoStorage();
        }
        return videoStorage;
    }
}
