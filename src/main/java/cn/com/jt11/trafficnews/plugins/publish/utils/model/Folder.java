package cn.com.jt11.trafficnews.plugins.publish.utils.model;

import java.util.ArrayList;

/**
 * A named group of videos; MediaLoader's first folder holds every video found.
 */
public class Folder {
    public String name;
    private final ArrayList<Media> mediaList = new ArrayList<>();

    public Folder(String name) {
        this.name = name;
    }

    public ArrayList<Media> getMediaList() {
        return mediaList;
    }
}
