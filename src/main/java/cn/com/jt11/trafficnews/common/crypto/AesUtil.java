/*
 * Wraps javax.crypto AES encryption and decryption in two forms. The string methods take a key
 * string, exchange Base64 text and return "" on any failure. The byte methods take a SecretKey and
 * let exceptions reach the caller. Every method asks for the plain "AES" transformation, so mode
 * and padding are the security provider's defaults, and the two sides match only when both use the
 * same defaults.
 */
package cn.com.jt11.trafficnews.common.crypto;

import android.util.Base64;

import cn.com.jt11.trafficnews.utils.JNIUtils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES(Advanced Encryption Standard) 加解密工具
 */

public class AesUtil {
    /**
     * 解密
     * @param content 待解密内容（Base64）
     * @param seed 解密密钥
     * @return 解密结果，失败时返回空字符串
     */
    public static String decryptAes(String content, String seed) {
        // The seed's bytes in the platform charset are the raw key, so they must be 16, 24 or 32
        // bytes long; any other length, bad Base64 or a padding error lands in the catch.
        try {
            // 实例化
            Cipher cipher = Cipher.getInstance("AES");
            // 使用密钥初始化，设置为解密模式
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(seed.getBytes(), "AES"));
            //执行操作  //Base64解码
            byte[] result = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            // The plaintext is decoded with the platform default charset, matching the charset
            // encryptAes encodes with on the same device.
            return new String(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers cannot tell a failure from an empty
        // plaintext.
        return "";
    }
    /*byte[] 解密*/
    public static byte[] decryptBytes(byte[] bytes, SecretKey key) throws Exception {
        //密钥解析
        Cipher cipher = Cipher.getInstance("AES");
        //初始化，设置为解密模式
        cipher.init(Cipher.DECRYPT_MODE, key);
        //执行操作
        return cipher.doFinal(bytes);
    }

    /**
     * 加密
     * @param content 待加密内容
     * @param seed 加密密钥
     * @return Base64 编码的密文，失败时返回空字符串
     */
    public static String encryptAes(String content, String seed) {
        try {
            //实例化
            Cipher cipher= Cipher.getInstance("AES");

            //使用密钥初始化，设置为加密模式
            cipher.init(Cipher.ENCRYPT_MODE,new SecretKeySpec(seed.getBytes(), "AES"));

            //执行操作
            byte[] result=cipher.doFinal(content.getBytes());
            //Base64封装
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            // The exception is only printed, so a bad key length or other cipher error comes back
            // as "" instead of ciphertext.
            e.printStackTrace();
        }
        return "";
    }

    /*byte[] 加密*/
    public static byte[] encryptBytes(byte[] bytes, SecretKey key) throws Exception {
        //密钥解析
        Cipher cipher= Cipher.getInstance("AES");
        //初始化，设置为加密模式
        cipher.init(Cipher.ENCRYPT_MODE, key);
        //执行操作
        return cipher.doFinal(bytes);
    }

    /**
     * 密钥，由 native 方法提供
     */
    public static final String SECRET_KEY = JNIUtils.getString0();

    public static final String ENCRYPTED_KEY_ONE="Uabv+itFdWVuwd9K4s+7f+ilYoqp+K31cS/YVZMbTBs=";

    public static final String ENCRYPTED_KEY_TWO="NUpu3b4MfvP1Lk+U1Ty7LPcsfNk/pSqX4rZuyCipRks=";

    public static final String ENCRYPTED_KEY_THREE="lKaIhK1GkjyodCWzLphUcnD2g093nUiC1GBzkiVDCyxCBHLLYvAH6DpXWJWIHYBV";
}
