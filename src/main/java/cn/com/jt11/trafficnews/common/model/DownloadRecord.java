/*
 * Plain data holder: each setter stores its value as given, and keeping start, end and downloaded
 * consistent is left to the code that writes them.
 */
package cn.com.jt11.trafficnews.common.model;

/**
 * A row of DOWNLOAD_ENTITY (DownloadEntityDao): how far part index of a download of url, bytes
 * start to end, has come.
 */
public class DownloadRecord {
    /**
     * Boxed, so null after the empty constructor.
     */
    private Long id;
    private String url;
    /**
     * index, start, end and downloaded are primitives that read 0 until set.
     */
    private int index;
    private long start;
    private long end;
    private long downloaded;

    public DownloadRecord() {
    }

    /**
     * Takes every field in declaration order, id first.
     */
    public DownloadRecord(Long id, String url, int index, long start, long end, long downloaded) {
        this.id = id;
        this.url = url;
        this.index = index;
        this.start = start;
        this.end = end;
        this.downloaded = downloaded;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }
}
