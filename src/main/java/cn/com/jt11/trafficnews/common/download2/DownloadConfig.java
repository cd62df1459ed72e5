package cn.com.jt11.trafficnews.common.download2;

/**
 * Settings of DownloadManager, built only through Builder: how many downloads run at once, how
 * often a failed one is tried again and how many seconds it waits before that.
 */
public class DownloadConfig {

    private int maxTasks;
    private int maxRetryCount;
    private int retryInterval;

    private DownloadConfig(Builder builder) {
        maxTasks = builder.maxTasks;
        maxRetryCount = builder.maxRetryCount;
        retryInterval = builder.retryInterval;
    }

    public static class Builder {
        private int maxTasks = 1;
        private int maxRetryCount;
        private int retryInterval;

        public Builder setMaxTasks(int maxTasks) {
            this.maxTasks = maxTasks;
            return this;
        }

        public Builder setMaxRetryCount(int maxRetryCount) {
            this.maxRetryCount = maxRetryCount;
            return this;
        }

        public Builder setRetryInterval(int retryInterval) {
            this.retryInterval = retryInterval;
            return this;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }

    public int getMaxTasks() {
        return maxTasks;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public int getRetryInterval() {
        return retryInterval;
    }
}
