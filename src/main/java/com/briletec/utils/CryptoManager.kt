/*
 * Wraps JCA primitives as string-in, string-out functions: AES/CBC and RSA PKCS#1 encryption with
 * Base64 text, an MD5 hex digest, and SHA1withRSA signature checks. RSA keys arrive as Base64
 * strings and are rebuilt by the two private generators. The public functions catch failures,
 * print the stack trace and return null or false, so callers get those values instead of
 * exceptions.
 */
package com.briletec.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoManager {

    private fun generatePrivateKey(encodedPublicKey: String): PrivateKey {
        // Expects Base64 of a PKCS#8-encoded RSA private key; anything else throws, and decryptRSA
        // catches it.
        val byteKey: ByteArray = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        val keyFactory = KeyFactory.getInstance("RSA")
        val keySpec = PKCS8EncodedKeySpec(byteKey)
        return keyFactory.generatePrivate(keySpec)
    }

    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        // Expects Base64 of an X.509-encoded RSA public key.
        val byteKey: ByteArray = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        val keyFactory = KeyFactory.getInstance("RSA")
        val keySpec = X509EncodedKeySpec(byteKey)
        return keyFactory.generatePublic(keySpec)
    }

    /**
     * @param key needs to be 16 chars for AES128 (32 for AES256)
     * @param iv needs to be 16 chars
     * @param value is Base64-encoded encrypted text
     */
    fun decrypt(value: String, key: String, iv: String): String? {
        var text: String? = null
        try {
            // The key and IV are the UTF-8 bytes of the strings, so byte counts are what matter:
            // AES needs 16, 24 or 32 key bytes and CBC needs a 16-byte IV, and a non-ASCII
            // character takes more than one byte.
            val finalKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
            val finalIv = IvParameterSpec(iv.toByteArray(Charsets.UTF_8))

            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, finalKey, finalIv)
            // Any failure, including a wrong key or bad padding, leaves text null.
            text = String(cipher.doFinal(Base64.decode(value.toByteArray(Charsets.UTF_8), Base64.DEFAULT)), Charsets.UTF_8)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return text
    }

    /**
     * @param privateKey is a Base 64 key
     * @param encodedString is data to be decoded
     */
    fun decryptRSA(encodedString: String, privateKey: String): String? {
        var text: String? = null
        try {
            val encryptedText: ByteArray = Base64.decode(encodedString, Base64.DEFAULT)
            val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, generatePrivateKey(privateKey))
            val utf8: ByteArray = cipher.doFinal(encryptedText)
            text = String(utf8, Charsets.UTF_8)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return text
    }

    /**
     * @param key needs to be 16 chars for AES128 (32 for AES256)
     * @param iv needs to be 16 chars
     * @param value is any text to be encrypted
     */
    fun encrypt(value: String, key: String, iv: String): String? {
        var text: String? = null
        try {
            val finalKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
            val finalIv = IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, finalKey, finalIv)
            // Base64.DEFAULT wraps long output across lines and ends it with a newline.
            text = Base64.encodeToString(cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.DEFAULT)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return text
    }

    /**
     * @param publicKey is a Base 64 key
     * @param value is data to be encoded
     */
    fun encryptRSA(value: String, publicKey: String): String? {
        var text: String? = null
        try {
            val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, generatePublicKey(publicKey))
            // PKCS#1 v1.5 limits plaintext to the key size minus 11 bytes, e.g. 245 bytes for a
            // 2048-bit key; longer UTF-8 input throws and null is returned.
            text = Base64.encodeToString(cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.DEFAULT)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return text
    }

    fun md5(string: String): String? {
        var texthash: String? = null
        try {
            val mdEnc = MessageDigest.getInstance("MD5")
            mdEnc.update(string.toByteArray(Charsets.UTF_8))
            val digest: ByteArray = mdEnc.digest()
            val hexString = StringBuilder()
            for (i in digest.indices) {
                // The mask maps the signed byte to 0..255, and the loop pads single digits, so
                // byte 0x0A becomes "0a" and the result is always 32 hex characters.
                var h: String = Integer.toHexString(0xFF and digest[i].toInt())
                while (h.length < 2)
                    h = "0$h"
                hexString.append(h)
            }
            texthash = hexString.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return texthash
    }

    /**
     * Verifies a SHA1withRSA signature of the data.
     * @param base64PublicKey Base 64 public key
     * @param signedData signed data
     * @param signature Base 64 signature
     * @return false if any argument is empty, the signature does not match or verification fails
     */
    fun verify(base64PublicKey: String, signedData: String, signature: String): Boolean {
        if (signedData.isEmpty() || base64PublicKey.isEmpty() || signature.isEmpty()) return false
        var verified = false
        try {
            // Bad key encodings or Base64 errors are caught here and leave the result false.
            verified = verify(generatePublicKey(base64PublicKey), signedData, signature)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return verified
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        // This overload lets exceptions propagate; only the public overload catches them.
        val signInstance = Signature.getInstance("SHA1withRSA")
        signInstance.initVerify(publicKey)
        signInstance.update(signedData.toByteArray(Charsets.UTF_8))
        return signInstance.verify(Base64.decode(signature, Base64.DEFAULT))
    }
}
