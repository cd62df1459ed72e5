/*
 * Pulls a series of still frames from a video between two times, saves each one as a JPEG in an
 * output directory and posts each saved path with its time to a Handler. extractFrames opens a
 * MediaMetadataRetriever and spaces the frame times evenly, then calls saveFrame and
 * sendFrameMessage for each time. cancel sets a flag that the loop checks before each frame. Any
 * failure releases the retriever and is rethrown unchanged.
 */
package cn.com.jt11.trafficnews.plugins.publish.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import cn.com.jt11.trafficnews.plugins.publish.utils.model.VideoEditInfo;

public class FrameExtractor {
    private int targetWidth;
    private int targetHeight;
    private Handler handler;

    private volatile boolean cancelled;

    public FrameExtractor(int targetWidth,int targetHeight,Handler handler) {
        this.handler = handler;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    private String saveFrame(MediaMetadataRetriever retriever, long time, String outputDir){
        // Times here are milliseconds, but getFrameAtTime takes microseconds, hence the factor of
        // 1000. The nearest sync frame is used, so the image may come from near the time rather
        // than exactly at it.
        Bitmap bitmap = retriever.getFrameAtTime( 1000 * time ,MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        String path = null;
        if(bitmap != null){
            path =BitmapUtils.saveBitmap(bitmap, outputDir, System.currentTimeMillis()+"_"+time+".jpeg");
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        // This is null when no frame decoded, and the caller still sends a message with it.
        return path;
    }

    private Bitmap scaleBitmap(Bitmap bitmap){
       if(bitmap==null)return null;

       int widthOrg = bitmap.getWidth();
       int heightOrg = bitmap.getHeight();

        float scaleWidth = ((float)targetWidth * 1.0f ) / widthOrg;

        /** 缩放*/
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);

        /**创建图片对象*/
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, widthOrg, heightOrg, matrix, true);
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

      return  bitmap1;
    }

    private void sendFrameMessage(String path,long time){
        VideoEditInfo videoEditInfo = new VideoEditInfo();
        videoEditInfo.path = path;
        videoEditInfo.time = time;
        // Each message uses what code 0 and carries a VideoEditInfo as obj.
        Message message =  handler.obtainMessage(0);
        message.obj = videoEditInfo;
        handler.sendMessage(message);
    }

    public void extractFrames(String videoPath, String outputDir, long startTime, long endTime, int frameCount){
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource( videoPath);
            // frameCount must be at least 2, because the step divides by frameCount - 1. For 0 to
            // 10000 ms with 5 frames, the step is 2500, giving frames at 0, 2500, 5000 and 7500.
            long dur = ( endTime - startTime) / (frameCount -1);
            for (int i = 0; i < frameCount; i ++) {
                if(cancelled){
                    retriever.release();
                    break;
                }
                long time = startTime + i*dur;
                // The last frame is pulled back from the end. With a 2500 ms step it is taken at
                // 9200 instead of 10000, while a step of 1000 or less uses endTime itself.
                if(i == frameCount-1){
                    if(dur>1000){
                        time = endTime - 800;
                        sendFrameMessage(saveFrame(retriever, time, outputDir) ,time);
                    }else{
                        sendFrameMessage(saveFrame(retriever, endTime, outputDir) ,endTime);
                    }
                }else{
                    sendFrameMessage(saveFrame(retriever, time, outputDir) ,time);
                }

            }
            retriever.release();
            retriever = null;
        } catch (Throwable throwable) {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Throwable ignored) {
                }
            }
            // release() may declare a checked exception; pass it on unchanged
            throw sneakyThrow(throwable);
        }
    }

    public void cancel(){
        cancelled = true;
    }

    /**
     * The cast to T is erased, so the throwable, checked or not, propagates as it is. The
     * RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
