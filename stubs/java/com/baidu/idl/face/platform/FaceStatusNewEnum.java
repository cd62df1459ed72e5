package com.baidu.idl.face.platform;

/** Stand-in for the Baidu face SDK's detection results (not served by any registry). */
public enum FaceStatusNewEnum {
    OK, DetectRemindCodeTimeout, FaceLivenessActionCodeTimeout
}
