package com.baidu.idl.face.platform;

/** Stand-in for the Baidu face SDK's liveness actions (not served by any registry). */
public enum LivenessTypeEnum {
    Eye, Mouth
}
