/*
 * Runs a FrameExtractor on its own thread so that frame extraction stays off the caller's thread,
 * and the handler given to the constructor receives each frame result.
 */
package cn.com.jt11.trafficnews.plugins.publish.utils;

import android.os.Handler;

public class FrameExtractThread extends Thread {
    private String videoPath;
    private String outputDir;
    private FrameExtractor extractor;
    private long startTime;
    private long endTime;
    private int frameCount;
    public static final int DEFAULT_VALUE = 0;

    public FrameExtractThread(int targetWidth,int targetHeight,Handler handler,
                              String videoPath,String outputDir, long startTime, long endTime, int frameCount){
        this.videoPath = videoPath;
        this.outputDir = outputDir;
        this.startTime = startTime;
        this.endTime = endTime;
        this.frameCount = frameCount;
        extractor = new FrameExtractor(targetWidth,targetHeight,handler);
    }

    /**
     * Only sets the extractor's cancel flag, so the frame being saved finishes and the loop stops
     * before the next one.
     */
    public void cancel(){
        if (extractor != null) {
            extractor.cancel();
        }
    }


    @Override
    public void run() {
        super.run();
        extractor.extractFrames(videoPath, outputDir, startTime, endTime, frameCount);
    }
}
