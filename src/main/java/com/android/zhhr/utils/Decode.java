/*
 * Provides AES/CBC/PKCS5Padding encryption to Base64 text and decryption back from it, with a
 * fixed key held in the class. Both methods catch every exception, log it and return an empty
 * string instead of throwing.
 */
package com.android.zhhr.utils;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Decode {
    private static final String key="YOUR_AES_KEY_16B";  // 替换为您的实际密钥

    /**
     * Used only by decryptAES; its UTF-8 bytes must number exactly 16, the AES block size.
     */
    private static final String IV_STRING="Lm2eYUhNjlaPKorM";

    private static final int IV_SIZE = 16;

    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";

    /**
     * The key's UTF-8 length must be 16, 24 or 32 bytes for AES, and at least IV_SIZE for the IV
     * slice; otherwise init throws and "" is returned.
     */
    public static String encryptAES(String data) {
        try {
            // 加密时以密钥的前16字节作为IV
            IvParameterSpec ivParameterSpec = new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8),
                    0, IV_SIZE);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");

            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

            byte[] encryptedBytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(encryptedBytes);
        } catch (Exception e) {
            Log.d("encryptAES", e.getMessage());
        }
        return "";
    }


    public static String decryptAES(String encryptedData) {
        try {
            byte[] keyBytes = key.getBytes("UTF-8");
            byte[] ivBytes = IV_STRING.getBytes("UTF-8");

            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);

            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            // The input must be basic Base64 with no line breaks, since java.util.Base64's basic
            // decoder rejects other characters; bad input or bad padding ends in the empty-string
            // return.
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData));
            return new String(decryptedBytes, StandardCharsets.UTF_8);

        } catch (Exception e) {
            Log.d("encryptAES", e.getMessage());
        }
        return "";
    }

}
