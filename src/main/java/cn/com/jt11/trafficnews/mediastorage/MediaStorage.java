/*
 * Defines a media folder through four abstract file operations; clearDirectory passes the concrete
 * getDirectory() to b_2.c.
 */
package cn.com.jt11.trafficnews.mediastorage;

import com.imnjh.imagepicker.util.b_2;

import java.io.File;

public abstract class MediaStorage {

    public abstract boolean hasFile(String name);

    public abstract boolean deleteFile(String name);

    public abstract String getFilePath(String name);

    public abstract File getDirectory();

    public void clearDirectory() {
        b_2.c(getDirectory());
    }
}
