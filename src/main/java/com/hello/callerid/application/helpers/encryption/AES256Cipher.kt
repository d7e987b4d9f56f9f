/*
 * Encrypts request maps as JSON with AES in CBC mode and PKCS5 padding, and decrypts Base64
 * messages back to text, using a key string loaded once from HelperKey when the object is first
 * used. encryptRequest serializes the map, the private encrypt(String) makes a fresh 16-character
 * IV with RandomString, and the byte-level encrypt and decrypt build a new Cipher on every call,
 * so no cipher state is shared. The caught crypto exceptions are printed and swallowed, so
 * failures show up as an empty ciphertext or a null result.
 */
package com.hello.callerid.application.helpers.encryption

import android.util.Base64
import com.hello.callerid.application.BaseApplication
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AES256Cipher {
    
    private const val ALGORITHM = "AES"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    /**
     * The string's bytes are used directly as the AES key, so their count must be 16, 24 or 32, or
     * cipher init throws InvalidKeyException; if the value is null, the !! in encrypt and decrypt
     * throws NullPointerException, which neither method catches.
     */
    private val keyHash: String? = HelperKey.getConfigValue(BaseApplication.getInstance())

    /**
     * Builds random strings from 36 symbols, digits then lowercase letters, and reuses one buffer,
     * overwriting it on each call before copying it into a new String.
     */
    class RandomString(length: Int) {

        private val buf: CharArray

        init {
            // For example, RandomString(0) throws IllegalArgumentException.
            require(length >= 1) { "length < 1: $length" }
            buf = CharArray(length)
        }

        private val random = SecureRandom()

        fun nextString(): String {
            // nextInt(36) returns 0 to 35, so each position draws evenly from all symbols.
            for (idx in buf.indices) buf[idx] = symbols[random.nextInt(symbols.size)]
            return String(buf)
        }

        companion object {

            private val symbols: CharArray

            init {
                val tmp = StringBuilder()
                for (ch in '0'.toInt()..'9'.toInt())
                    tmp.append(ch.toChar())
                for (ch in 'a'.toInt()..'z'.toInt())
                    tmp.append(ch.toChar())
                symbols = tmp.toString().toCharArray()
            }
        }
    }

    @Throws(
        IllegalBlockSizeException::class,
        BadPaddingException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        InvalidAlgorithmParameterException::class
    )
    /**
     * doFinal pads to a multiple of 16 bytes, so 20 bytes of JSON become 32 bytes and 16 bytes
     * become 32.
     */
    private fun encrypt(iv: ByteArray, keyHash: ByteArray, data: ByteArray): ByteArray {
        val ivSpec = IvParameterSpec(iv)
        val keySpec = SecretKeySpec(keyHash, ALGORITHM)

        val cipher = Cipher.getInstance(TRANSFORMATION)

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        return cipher.doFinal(data)
    }


    @Throws(
        IllegalBlockSizeException::class,
        BadPaddingException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        InvalidAlgorithmParameterException::class
    )
    /**
     * The IV and key must match the ones used to encrypt; a wrong key or altered data usually
     * fails with BadPaddingException when doFinal removes the padding.
     */
    private fun decrypt(iv: ByteArray, keyHash: ByteArray, data: ByteArray): ByteArray {
        val ivSpec = IvParameterSpec(iv)
        val keySpec = SecretKeySpec(keyHash, ALGORITHM)

        val cipher = Cipher.getInstance(TRANSFORMATION)

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        return cipher.doFinal(data)
    }

    private fun encrypt(text: String): String {
        var code = ByteArray(0)
        // Every symbol is one UTF-8 byte, so this gives exactly the 16 bytes CBC needs. Encoded,
        // they always make 24 Base64 characters, so the IV part of the result has a fixed length.
        val iv = RandomString(16).nextString().toByteArray()

        try {
            // If a caught exception occurs, code stays empty and the result is only the
            // 24-character IV.
            code = encrypt(iv, keyHash!!.toByteArray(), text.toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        }

        // The Base64 IV is followed directly by the Base64 ciphertext
        return Base64.encodeToString(iv, Base64.NO_WRAP) + Base64.encodeToString(code, Base64.NO_WRAP)
    }

    /**
     * Takes the IV and message already split, decodes each from Base64 on its own and reads the
     * plaintext as UTF-8. A caught failure leaves code null, so null is returned. Malformed Base64
     * makes Base64.decode throw IllegalArgumentException, which is not caught.
     */
    fun decrypt(iv: String?, message: String?): String? {
        var code: ByteArray? = null
        try {
            code = decrypt(Base64.decode(iv, Base64.NO_WRAP), keyHash!!.toByteArray(), Base64.decode(message, Base64.NO_WRAP))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        }

        var resultMsg: String? = null
        try {
            if (code != null) resultMsg = String(code, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return resultMsg
    }

    /**
     * A null value makes put remove the key, so it is absent from the JSON. If put throws
     * JSONException, for example for a NaN Double, the loop stops and only the entries added
     * before it are encrypted.
     */
    fun encryptRequest(data: Map<String, Any?>): String {
        val jsonObject = JSONObject()
        try {
            for ((key, value) in data) {
                jsonObject.put(key, value)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val payload = jsonObject.toString()
        return encrypt(payload)
    }
}
