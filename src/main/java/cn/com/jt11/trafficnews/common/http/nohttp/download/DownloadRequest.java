package cn.com.jt11.trafficnews.common.http.nohttp.download;

import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;

import java.io.File;

/**
 * A GET whose answer a {@link DownloadQueue} writes to a file. A file already there is kept, and
 * no download made, unless isDeleteOld asks for a new one; every download starts from the first
 * byte.
 */
public class DownloadRequest extends StringRequest {

    private final File file;
    private final boolean deleteOld;

    public DownloadRequest(String url, String fileFolder, String fileName, boolean isRange, boolean isDeleteOld) {
        super(url, RequestMethod.GET);
        this.file = new File(fileFolder, fileName);
        this.deleteOld = isDeleteOld;
    }

    public File getFile() {
        return file;
    }

    public boolean isDeleteOld() {
        return deleteOld;
    }
}
