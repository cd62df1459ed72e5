/*
 * Cache store for one named subfolder under PickerSample in the File that f.b returns. The
 * constructor computes the folder path once, creating both levels and a .nomedia marker. Each
 * later lookup re-creates the folder if needed before joining a file name onto it.
 */
package cn.com.jt11.trafficnews.plugins.publish.cache;

import cn.com.jt11.trafficnews.MainApplication;

import com.imnjh.imagepicker.d.e;
import com.imnjh.imagepicker.d.f;

import java.io.File;
import java.io.IOException;

public final class InternalCacheStorage extends CacheStorage {
    private final String folderName;
    private final String dirPath;

    public InternalCacheStorage(String folderName) {
        // Assigned before dirPath because building dirPath reads it through getFolderName.
        this.folderName = folderName;
        // Ends with a separator, e.g. <root>/PickerSample/Image/ for "Image"; java.io.File drops
        // that trailing separator, so getFilePath yields .../Image/name rather than a doubled
        // separator.
        this.dirPath = getPickerDirPath() + File.separatorChar +
                getFolderName() + File.separatorChar;
        createNoMediaFile(this.dirPath);
    }

    private String getPickerDirPath() {
        String dirPath = f.b(MainApplication.getContext()).getPath()
                + File.separator + CacheManager.PICKER_DIR_NAME;
        return ensureDir(dirPath).getPath();
    }

    private File ensureDir(String path) {
        File dir = new File(path);
        // The File is returned whether or not mkdirs succeeds, so callers always get the path
        // back.
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getDirectory() {
        return ensureDir(dirPath);
    }

    @Override
    public String getFilePath(String name) {
        return getDirectory() + File.separator + name;
    }

    @Override
    public boolean fileExists(String file) {
        return com.imnjh.imagepicker.d.c_2.a(getFilePath(file));
    }

    @Override
    public boolean deleteFile(String url) {
        return com.imnjh.imagepicker.d.c_2.c(getFilePath(url));
    }

    public String getFolderName() {
        return folderName;
    }

    private void createNoMediaFile(String path) {
        ensureDir(path);
        File ignoreFile = new File(path, ".nomedia");
        try {
            // createNewFile returns false when the marker already exists, so building a second
            // store for the same folder is harmless; only an IOException reaches e.a.
            ignoreFile.createNewFile();
        } catch (IOException ex) {
            e.a(InternalCacheStorage.class.getSimpleName(), "Failed to create ignore file.", ex);
        }
    }

}
