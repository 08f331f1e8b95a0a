/*
 * Encrypts a string with AES using the key's bytes and returns the result as single-line Base64;
 * empty input or an empty key is returned unchanged.
 */
package com.android.zhhr.wight.blockPuzz;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    private static final String ALGORITHMSTR = "AES/ECB/PKCS7Padding";
    private static final String ALGORITHM = "AES";

    public static String encode(String source, String key) {
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        if (key == null || key.isEmpty()) {
            return source;
        }
        try {
            // The key's byte length must fit AES (16, 24 or 32 bytes), or the cipher throws and
            // the method returns an empty string.
            byte[] encrypt = encrypt(key, source);
            String s = Base64.encodeToString(encrypt, Base64.DEFAULT);
            //去掉Base64结果中的换行符
            if (s.contains("\n")) {
                s = s.replace("\n", "");
            }
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static byte[] encrypt(String key, String content) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(content.getBytes("UTF-8"));
        return encrypted;
    }

}
