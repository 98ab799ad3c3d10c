package billing.util

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * The in-app billing purchase check (IABUtil/Security): a purchase's original JSON must carry
 * Play's signature under the app's public key. Moved as it is out of CodecUtil.kt, which stays out
 * of the build.
 */
object Security {
    private const val BASE64_ENCODED_PUBLIC_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApx6BFg2ufIS/Q6TTIyMRR6QvtqhMxloy+xoXY1rl1AQYY663zKIZHxKH8kfYf3jLh0TMQ4l+O9KXcDqeDbt78jKLi3FzP3g04PHVVcfpg27+sredZq/3Aux3hKEsfAIKQbOW6qz7RE2f1XtSKHHDoRvLTNxx8oxck9tPD1rUtbJpMs4YR3XzdcJYVD7JEESbJD7oHsm1jrDWAYlIQQgT+AdITzG0BbsEsYyKAAixYUaYcAnaNpnEKOatzdF2ll3tBLz5vqkAhnWDhap7WeSL3TzFHAEONh6KQ9+C3Bko+XGKnE4redpEWlTjy5xEfb97nWvMHZyDbsVo6mFOnE78UQIDAQAB"

    @Throws(IOException::class)
    fun verifyPurchase(signedData: String?, signature: String?): Boolean {
        // Empty or null data or signature returns false without throwing.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(BASE64_ENCODED_PUBLIC_KEY) || TextUtils.isEmpty(
                signature
            )
        ) {
            Log.e("IABUtil/Security", "Purchase verification failed: missing data.")
            return false
        }
        // The key is parsed on every call. An invalid key spec surfaces as IOException.
        val key =  generatePublicKey(BASE64_ENCODED_PUBLIC_KEY)
        // signature is non-null here because isEmpty returned false for it.
        return verify(key, signedData, signature!!)
    }

    private fun verify(
        publicKey: PublicKey,
        signedData: String?,
        signature: String
    ): Boolean {
        val signatureBytes: ByteArray
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Log.e("IABUtil/Security", "Base64 decoding failed.")
            return false
        }
        try {
            val signatureAlgorithm = Signature.getInstance("SHA1withRSA")
            signatureAlgorithm.initVerify(publicKey)
            // The signature is checked against the UTF-8 bytes of signedData.
            signatureAlgorithm.update(signedData!!.toByteArray())
            if (!signatureAlgorithm.verify(signatureBytes)) {
                Log.e("IABUtil/Security", "Signature verification failed.")
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            Log.e("IABUtil/Security", "NoSuchAlgorithmException.")
        } catch (e: InvalidKeyException) {
            Log.e("IABUtil/Security", "Invalid key specification.")
        } catch (e: SignatureException) {
            Log.e("IABUtil/Security", "Signature exception.")
        }
        // Algorithm, key and signature exceptions are logged and end here, so only a passing
        // verify returns true.
        return false

    }

    @Throws(IOException::class)
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        return try {
            val decodedKey: ByteArray = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
            keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            // A missing RSA algorithm becomes unchecked. A malformed key becomes IOException.
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val msg = "Invalid key specification: $e"
            throw IOException(msg)
        }
    }
}
