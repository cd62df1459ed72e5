/*
 * Stand-in for the native library zpkj-lib (libzpkj-lib.so) that utils/JNIUtils loads: the app's
 * build shipped it as a prebuilt binary, which is not here. Its one member, JNIUtils.getString0(),
 * gives AesUtil.SECRET_KEY, the key of the request layer's AES and signing. This stand-in returns
 * the key from the Java system property "trafficnews.key", the setting that the stub back end
 * (stubs/server) reads too, so that both sides encrypt and sign alike; unset, it returns "".
 */
#include <jni.h>

static jstring key_setting(JNIEnv *env) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring name = (*env)->NewStringUTF(env, "trafficnews.key");
    jstring fallback = (*env)->NewStringUTF(env, "");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, name, fallback);
}

JNIEXPORT jstring JNICALL Java_cn_com_jt11_trafficnews_utils_JNIUtils_getString0(JNIEnv *env, jclass cls) {
    return key_setting(env);
}
