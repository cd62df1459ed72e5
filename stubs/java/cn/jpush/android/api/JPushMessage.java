package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for the JPush SDK's tag/alias operation result (not served by any registry). */
public class JPushMessage {
    private final int errorCode;
    private final Set<String> tags;

    public JPushMessage(int errorCode, Set<String> tags) {
        this.errorCode = errorCode;
        this.tags = tags;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Set<String> getTags() {
        return tags;
    }
}
