/*
 * Holds the chunk size, thread count and retry count for a download, set through the fluent
 * Builder and read back only through getters. build() hands the builder to the private
 * constructor, which fixes the values.
 */
package cn.com.jt11.trafficnews.common.download;

public class DownloadConfig {

    private int chunkSize;
    private int maxThreads;
    private int retryCount;

    private DownloadConfig(Builder builder) {
        // A zero, which is also the builder's default when a setter is never called, becomes 1;
        // negative values pass through unchanged, so chunkSize(0) gives 1 but chunkSize(-5) stays
        // -5.
        chunkSize = builder.chunkSize == 0 ? 1 : builder.chunkSize;
        maxThreads = builder.maxThreads == 0 ? 1 : builder.maxThreads;
        retryCount = builder.retryCount == 0 ? 1 : builder.retryCount;

    }


    public static class Builder {
        private int chunkSize;
        private int maxThreads;
        private int retryCount;

        public Builder chunkSize(int chunkSize) {
            this.chunkSize = chunkSize;
            return this;
        }

        public Builder maxThreads(int maxThreads) {
            this.maxThreads = maxThreads;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }

    }

    public int getChunkSize() {
        return chunkSize;
    }

    public int getMaxThreads() {
        return maxThreads;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
