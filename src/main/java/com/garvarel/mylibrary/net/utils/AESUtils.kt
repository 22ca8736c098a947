/*
 * Encrypts and decrypts strings with AES under a key fixed in the object, carrying the ciphertext
 * as Base64 text. encrypt logs any exception and returns its input unchanged, while decrypt logs
 * and rethrows.
 */
package com.garvarel.mylibrary.net.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AESUtils {
    private const val SECRET_KEY = "your-secret-key"
    private const val ALGORITHM = "AES"
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    fun encrypt(data: String): String {
        try {
            val secretKey = SecretKeySpec(SECRET_KEY.toByteArray(Charsets.UTF_8), ALGORITHM)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            // Base64.DEFAULT breaks long output into lines; decrypt decodes with the same flag.
            return Base64.encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            return data
        }
    }
    fun decrypt(encryptedData: String): String {
        try {
            val secretKey = SecretKeySpec(SECRET_KEY.toByteArray(Charsets.UTF_8), ALGORITHM)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            // Reverses encrypt step by step: Base64-decode, decrypt, then read the bytes as UTF-8.
            return String(cipher.doFinal(Base64.decode(encryptedData,Base64.DEFAULT)), Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
