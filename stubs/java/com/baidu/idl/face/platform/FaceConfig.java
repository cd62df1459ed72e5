package com.baidu.idl.face.platform;

import java.util.List;

/**
 * Stand-in for the Baidu face SDK's settings (not served by any registry). Face detection needs the
 * SDK's native engine and a camera, a device, so this is a plain stand-in: the settings are taken,
 * and nothing reads them back.
 */
public class FaceConfig {
    public void setLivenessTypeList(List<LivenessTypeEnum> list) { }
    public void setLivenessRandom(boolean random) { }
    public void setCropWidth(int value) { }
    public void setCropHeight(int value) { }
    public void setScale(float value) { }
    public void setEnlargeRatio(float value) { }
    public void setNotFaceValue(float value) { }
    public void setOcclusionValue(float value) { }
    public void setMinFaceSize(int value) { }
    public void setFaceFarRatio(float value) { }
    public void setFaceClosedRatio(float value) { }
    public void setBlurnessValue(float value) { }
    public void setBrightnessValue(float value) { }
    public void setHeadPitchValue(int value) { }
    public void setHeadRollValue(int value) { }
    public void setHeadYawValue(int value) { }
    public void setOcclusionLeftEyeValue(float value) { }
    public void setOcclusionRightEyeValue(float value) { }
    public void setLivenessRandomCount(int value) { }
    public void setQualityLevel(int value) { }
    public void setEyeClosedValue(float value) { }
}
