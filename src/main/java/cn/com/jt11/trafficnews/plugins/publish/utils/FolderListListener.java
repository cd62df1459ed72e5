/*
 * Callback that receives the list of Folder objects once they have been loaded.
 */
package cn.com.jt11.trafficnews.plugins.publish.utils;

import cn.com.jt11.trafficnews.plugins.publish.utils.model.Folder;

import java.util.ArrayList;

public interface FolderListListener {
    void onFoldersLoaded(ArrayList<Folder> folderList);
}
