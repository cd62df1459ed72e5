/*
 * Plain data holder for a video draft: each setter stores its value as given, with no checks.
 */
package cn.com.jt11.trafficnews.common.model;

/**
 * A row of SAVE_VIDEO_DRAFT (SaveVideoDraftDao): a video draft.
 */
public class CollectItem {
    /**
     * Boxed, so it is null for an item built with the empty constructor.
     */
    private Long id;
    private String videoPath;
    private String title;
    private String content;
    private String columnId;
    /**
     * A primitive, so it reads false until set.
     */
    private boolean saveToAlbum;

    /**
     * Leaves every field at its default, for code that fills them through the setters.
     */
    public CollectItem() {
    }

    /**
     * Takes the fields in declaration order; none is checked.
     */
    public CollectItem(Long id, String videoPath, String title, String content, String columnId, boolean saveToAlbum) {
        this.id = id;
        this.videoPath = videoPath;
        this.title = title;
        this.content = content;
        this.columnId = columnId;
        this.saveToAlbum = saveToAlbum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public boolean isSaveToAlbum() {
        return saveToAlbum;
    }

    public void setSaveToAlbum(boolean saveToAlbum) {
        this.saveToAlbum = saveToAlbum;
    }
}
