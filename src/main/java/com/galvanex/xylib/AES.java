/*
 * Converts text to and from Base64 strings using AES in ECB mode with PKCS5 padding and one fixed
 * key constant. encrypt encrypts the UTF-8 bytes and Base64-encodes the result without line
 * breaks. decrypt Base64-decodes, decrypts and rebuilds a UTF-8 string. Both return null for null
 * or empty input, and also for any exception after printing its stack trace, so a null result does
 * not tell the caller which of these happened.
 */
package com.galvanex.xylib;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    // AES算法：使用ECB模式和PKCS5填充
    private static final String AES_ALGORITHM = "AES/ECB/PKCS5Padding";
    // 密钥：16字节的密钥
    private static final String AES_KEY = "YOUR_AES_KEY_16B";

    /*
    * 解密方法
    * */
    public static String decrypt(String cardNo) {
        if (cardNo == null || cardNo.isEmpty()) {
            return null;
        }
        try {
            // 密钥补齐或截断为16字节
            byte[] keyBytes = AES_KEY.getBytes(StandardCharsets.UTF_8);
            byte[] paddedKey = new byte[16];
            // Copies at most 16 bytes, so the cipher always gets a 128-bit key: a 20-byte key
            // keeps its first 16 bytes, and a 10-byte key is followed by 6 zero bytes.
            System.arraycopy(keyBytes, 0, paddedKey, 0, Math.min(keyBytes.length, 16));

            // 创建密钥对象（使用字节数组初始化）
            SecretKeySpec key = new SecretKeySpec(paddedKey, "AES");

            // 初始化Cipher对象为解密模式
            Cipher cipher = Cipher.getInstance(AES_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);

            // 对Base64编码的数据进行解密
            byte[] decodedBytes = Base64.decode(cardNo, Base64.NO_WRAP);
            // Malformed Base64, a length that is not a multiple of 16, or bad padding all throw
            // here or in the decode above, and end in the null return.
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);

            // 将解密后的字节数组转为字符串
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encrypt(String data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        // Unlike decrypt, the key bytes are used unpadded, so the two methods use the same key
        // only when the UTF-8 key is exactly 16 bytes long.
        try {
            // 创建密钥对象（使用字节数组初始化）
            SecretKeySpec key = new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES");

            // 初始化Cipher对象为加密模式
            Cipher cipher = Cipher.getInstance(AES_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);

            // 对原始数据进行加密
            byte[] originalBytes = data.getBytes(StandardCharsets.UTF_8);
            byte[] encryptedBytes = cipher.doFinal(originalBytes);

            // 将加密后的字节数组转为Base64编码字符串
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
