/*
 * Builds request signatures from a parameter map. Keys are sorted and joined as key=value pairs
 * with "&", a salt string obtained through AesUtil.decryptAes with AesUtil.SECRET_KEY is attached,
 * and the text is hashed by hexDigest and uppercased. buildSign puts the salt at the end and
 * hashes once. buildSignWithSalt puts the salt at both ends and hashes three times, each round
 * hashing the previous round's lowercase hex text.
 */
package cn.com.jt11.trafficnews.common.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SignUtil {
    //参数签名，前后加盐，三次哈希
    public static String buildSignWithSalt(Map<String, ?> headParams){
        StringBuffer sb=new StringBuffer();
        // Leading salt plus separator: for {b=2, a=1} with salt S the text becomes S&a=1&b=2&S,
        // and for an empty map it becomes S&S.
        sb.append(AesUtil.decryptAes("",AesUtil.SECRET_KEY)+"&");
        Set<String> keys=headParams.keySet();
        List<String> keyList=new ArrayList<>(keys);
        //参数排序
        java.util.Collections.sort(keyList);
        for(int i=0;i<keyList.size();i++){
            if(i==keyList.size()-1){
                sb.append(keyList.get(i)+"="+headParams.get(keyList.get(i)));
            }else {
                sb.append(keyList.get(i)+"="+headParams.get(keyList.get(i))+"&");
            }
        }
        if(headParams.size()!=0){
            sb.append("&"+AesUtil.decryptAes("",AesUtil.SECRET_KEY));
        }else {
            sb.append(AesUtil.decryptAes("",AesUtil.SECRET_KEY));
        }
        return SignUtil.hexDigest(SignUtil.hexDigest(SignUtil.hexDigest(sb.toString()))).toUpperCase();

    }

    public static String buildSign(Map<String, ?> headParams) {
        StringBuffer sb = new StringBuffer();
        Set<String> keys = headParams.keySet();
        List<String> keyList = new ArrayList<>(keys);


        //参数排序
        java.util.Collections.sort(keyList);
        for (int i = 0; i < keyList.size(); i++) {
            if (i == keyList.size() - 1) {
                sb.append(keyList.get(i) + "=" + headParams.get(keyList.get(i)));
            } else {
                sb.append(keyList.get(i) + "=" + headParams.get(keyList.get(i)) + "&");
            }
        }
        // For {b=2, a=1} this yields a=1&b=2&S, and an empty map yields just S.
        if (headParams.size() != 0) {
            sb.append("&" + AesUtil.decryptAes("", AesUtil.SECRET_KEY));
        } else {
            sb.append(AesUtil.decryptAes("", AesUtil.SECRET_KEY));
        }
        //哈希散列
        return SignUtil.hexDigest(sb.toString()).toUpperCase();
    }

    public static String hexDigest(String input) {
        // Null or empty input gives "", so in the triple hash every later round also stays "" once
        // one round returns it.
        if (input == null || input.equals("")) {
            return "";
        }
        MessageDigest alg;
        try {
            alg = MessageDigest.getInstance("");
            byte[] bytes=alg.digest(input.getBytes());
            String str="";
            for (byte b : bytes) {
                // Masking maps the signed byte to 0–255, and each byte is left-padded to two hex
                // digits (0x0A gives "a", then "0a"), so the output has twice as many characters
                // as the digest has bytes.
                int i=b & 0xFF;
                String hexString=Integer.toHexString(i);

                if(hexString.length()==1){
                    hexString="0"+hexString;
                }
                str=str+hexString;
            }
            return str;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
