package com.taobao.sophix.listener;

/** Stand-in for the Sophix hot-patch SDK's patch status callback (not served by any registry). */
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlerCode);
}
