/*
 * Encrypts a string with AES under the fixed key constant and returns the ciphertext as one-line
 * Base64 text.
 */
package com.dalsanor.nodejs;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS7Padding 加密工具类。
 */
public class AesUtil {
    private static final String ALGORITHM = "AES/ECB/PKCS7Padding";
    private static final String KEY_STR = "REPLACE_AES_KEY_";

    public static String encrypt(String content) throws Exception {
        // The key bytes come from the default charset, and AES accepts only 16, 24 or 32 bytes,
        // otherwise init throws.
        byte[] rawKey = KEY_STR.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        byte[] result = cipher.doFinal(content.getBytes());
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }
}
