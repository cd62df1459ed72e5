/*
 * Computes the 32-character lowercase hex MD5 of a string, and returns null for null or empty
 * input.
 */
package cn.com.jt11.trafficnews.common.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * 字符串加密md5 32位
     */
    public static String md5(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        StringBuffer result = new StringBuffer();
        try {
            //拿到一个MD5转换器,如果想要SHA1加密参考这个算法名称即可
            MessageDigest messageDigest = MessageDigest.getInstance("md5");
            //开始加密
            byte[] digest = messageDigest.digest(str.getBytes());
            for (byte b : digest) {
                int i=b&0xFF;//转为无符号值
                String hexString = Integer.toHexString(i);//字节转16进制算法
                // toHexString drops leading zeros, so byte 0x05 becomes "5" and is padded to "05";
                // every byte then takes two characters and the result is 32 long.
                if (hexString.length() == 1) {//如果是个位，则在前边补0
                    hexString = "0" + hexString;
                }
                result.append(hexString);
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only if the algorithm is unavailable, when nothing has been appended, so the
        // result is an empty string rather than null.
        return result.toString();

    }

}
