/*
 * Manages one named folder of image files under the picker's base directory, creating the folders
 * and a .nomedia marker when constructed. File checks and deletes pass the path from getFilePath
 * to b_2 methods, and every directory lookup first recreates any missing folders.
 */
package cn.com.jt11.trafficnews.mediastorage;

import cn.com.jt11.trafficnews.MainApplication;

import com.imnjh.imagepicker.util.b_2;
import com.imnjh.imagepicker.util.d_2;
import com.imnjh.imagepicker.util.e_2;

import java.io.File;
import java.io.IOException;

public final class ImageStorage extends MediaStorage {
    private final String name;
    private final String directoryPath;

    public ImageStorage(String name) {
        this.name = name;
        // For the name Image this gives <base>/PickerSample/Image/ with a trailing separator.
        directoryPath = new StringBuilder(this.getBaseDirectory()).append(File.separatorChar).append(getName()).append(File.separatorChar).toString();
        createNoMediaFile(this.directoryPath);
    }

    /**
     * Returns the File even if the folder could not be made.
     */
    private File ensureDirectory(String path) {
        File f = new File(path);
        if (!f.isDirectory()) {
            //noinspection ResultOfMethodCallIgnored
            f.mkdirs();
        }
        return f;
    }

    private String getBaseDirectory() {
        return ensureDirectory(e_2.g(MainApplication.getContext()).getPath()
                + File.separator + StorageManager.DIR_NAME).getPath();
    }

    private void createNoMediaFile(String directoryPath) {
        ensureDirectory(directoryPath);
        // .nomedia is the Android marker that tells the media scanner to skip this folder; an
        // existing file is left alone.
        File ignoreFile = new File(directoryPath, ".nomedia");
        try {
            //noinspection ResultOfMethodCallIgnored
            ignoreFile.createNewFile();
        } catch (IOException e) {
            d_2.c(ImageStorage.class.getSimpleName(), "Failed to create ignore file.", e);
        }
    }

    @Override
    public boolean hasFile(String name) {
        return b_2.f(getFilePath(name));
    }

    @Override
    public boolean deleteFile(String name) {
        return b_2.g(getFilePath(name));
    }

    @Override
    public String getFilePath(String name) {
        // The File from getDirectory has no trailing separator, so exactly one separator joins it
        // to name.
        return getDirectory() + File.separator + name;
    }

    @Override
    public File getDirectory() {
        return ensureDirectory(directoryPath);
    }

    public String getName() {
        return name;
    }
}
