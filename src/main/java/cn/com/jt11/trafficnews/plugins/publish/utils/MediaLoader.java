/*
 * Serves as LoaderManager callbacks. onCreateLoader queries each video's file path and duration,
 * newest first. onLoadFinished groups the rows into Folder objects and hands the list to
 * FolderListListener once. The first folder, 全部视频, gets every video that is kept. Each further
 * folder is named after a file's parent directory and is created the first time that name appears,
 * so folders are ordered by their newest video.
 */
package cn.com.jt11.trafficnews.plugins.publish.utils;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.com.jt11.trafficnews.plugins.publish.utils.model.Folder;
import cn.com.jt11.trafficnews.plugins.publish.utils.model.Media;

import java.io.File;
import java.util.ArrayList;

/**
 * Loads the device's videos from MediaStore, newest first, and hands them to the listener as
 * folders: the first holds every video, then one per directory.
 */
public class MediaLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    private final Context context;
    private final FolderListListener listener;

    public MediaLoader(Context context, FolderListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The projection order fixes the column indexes read below: 0 is the path, 1 the duration.
        return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        ArrayList<Folder> folders = new ArrayList<>();
        Folder all = new Folder("全部视频");
        folders.add(all);
        while (cursor != null && cursor.moveToNext()) {
            String path = cursor.getString(0);
            // Rows with no path, or whose file no longer exists, are skipped and appear in no
            // folder.
            if (path == null || !new File(path).exists()) {
                continue;
            }
            Media media = new Media(path, cursor.getLong(1));
            all.getMediaList().add(media);
            String dir = new File(path).getParentFile().getName();
            Folder folder = null;
            // Folders are matched by directory name alone, so same-named directories in different
            // places share one folder; the f != all check keeps a directory named 全部视频 apart from
            // the all-videos folder.
            for (Folder f : folders) {
                if (f != all && f.name.equals(dir)) {
                    folder = f;
                }
            }
            if (folder == null) {
                folder = new Folder(dir);
                folders.add(folder);
            }
            folder.getMediaList().add(media);
        }
        // The listener is called even for a null or empty cursor, and then gets only the empty
        // 全部视频 folder.
        listener.onFoldersLoaded(folders);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
