/*
 * Computes the MD5 digest of a string and returns it as lowercase hexadecimal.
 */
package cn.com.jt11.trafficnews.common.logging;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String shipin) {
        // Null or empty input yields null, and bytes come from the platform default charset; if
        // MD5 is unavailable the result is an empty string.
        if (TextUtils.isEmpty(shipin)) {
            return null;
        }
        MessageDigest digest = null;
        StringBuffer sb = new StringBuffer();
        try {
            digest = MessageDigest.getInstance("md5");
            byte[] bs = digest.digest(shipin.getBytes());

            for (byte b : bs) {
                //取字节中后八位的数据
                int i = b & 0xff;
                String hexString = Integer.toHexString(i);
                // Masking keeps each value in 0 to 255, and a value below 16 gives one digit, for
                // example 10 gives "a", padded to "0a", so 16 bytes give 32 characters.
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
                sb.append(hexString);
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

}
