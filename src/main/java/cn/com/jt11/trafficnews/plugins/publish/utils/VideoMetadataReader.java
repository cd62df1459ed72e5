/*
 * Opens a video file with a MediaMetadataRetriever and reads frames and metadata from it:
 * rotation, width, height and duration. The constructor rejects an empty path or a missing file,
 * and release frees the retriever when the caller is done. getFrameAtOrAfter relies on the
 * duration cached by getDurationText, so getDurationText must be called first.
 */
package cn.com.jt11.trafficnews.plugins.publish.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

public class VideoMetadataReader {

        private MediaMetadataRetriever retriever;
        /**
         * Milliseconds; this stays 0 until getDurationText runs.
         */
        private long duration = 0L;

        public VideoMetadataReader(String path){

            if(TextUtils.isEmpty(path)){
                throw new RuntimeException("path must be not null !");
            }

            File videoFile = new File(path);
            if(!videoFile.exists()){
                throw new RuntimeException("path file   not exists !");
            }

            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoFile.getAbsolutePath());
        }


        /**
         * 获取帧图片
         * @return
         */
        public Bitmap getFrame(){
            // With no time given, the retriever chooses a representative frame.
            return retriever.getFrameAtTime();
        }


        public Bitmap getFrameAtOrAfter(long startTime){
            Bitmap bitmap = null;
            // startTime is in milliseconds, and steps of one second are tried until a frame
            // decodes. From 2000 with a duration of 5000, the tries are 2000, 3000 and 4000. If
            // duration is still 0, the loop never runs and null is returned.
            for(long i = startTime; i < duration; i+=1000 ){
                bitmap = retriever.getFrameAtTime(i * 1000,MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if(bitmap != null)break;
            }
            return bitmap;
        }

        public MediaMetadataRetriever getRetriever(){
            return retriever;
        }


        /**
         * 获取视屏旋转角度
         * @return
         */
        public int getRotation(){
            // Below API 17 the rotation key is not read, and 0 is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                String rotaation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                return TextUtils.isEmpty(rotaation) ? 0 : Integer.valueOf(rotaation);
            }
            return 0;
        }

        /**
         * 获取视屏高度
         * @return
         */
        public int getHeight(){
            String heightString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // -1 means the height is unknown, and getWidth does the same for width.
            return TextUtils.isEmpty(heightString) ? -1 : Integer.valueOf(heightString);
        }

        public String getDurationText(){
            String text = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Caches the duration as a side effect, and an empty value leaves it at 0.
            duration = TextUtils.isEmpty(text)? 0L : Long.valueOf(text);
            return text;
        }

        /**
         * 获取视屏宽度
         * @return
         */
        public int getWidth(){
            String widthString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            return TextUtils.isEmpty(widthString) ? -1 : Integer.valueOf(widthString);
        }

        /**
         * 释放操作
         */
        public void release(){
            try {
                if(retriever!=null)retriever.release();
            } catch ( Throwable throwable ) {
                // release() may declare a checked exception; pass it on unchanged
                throw sneakyThrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
}
