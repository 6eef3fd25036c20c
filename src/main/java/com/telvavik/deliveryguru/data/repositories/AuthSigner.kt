/*
 * signature() takes the first certificate from signatures() and digests it together with the
 * package name. signatures() uses the signing-certificate query on Android 9 and later and the
 * older signatures query below that.
 */
package com.telvavik.deliveryguru.data.repositories

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import java.security.MessageDigest

/**
 * Signs the code request with the app's SMS Retriever hash, so the code message can carry it and
 * reach the app: SHA-256 of "<package> <signing certificate>", base64, first 11 characters.
 */
class AuthSigner(private val context: Context) {

    /** The hash of the first signing certificate, or an empty string when the app has none. */
    fun signature(): String {
        val packageName = context.packageName
        // An app without a certificate gets an empty string, and the code request then carries an
        // empty signature.
        val signature = signatures().firstOrNull() ?: return ""
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("$packageName ${signature.toCharsString()}".toByteArray(Charsets.UTF_8))
        // 9 bytes are 72 bits, which base64 turns into exactly 12 characters with no padding.
        // take(11) keeps the first 11 of them.
        return Base64.encodeToString(digest.copyOfRange(0, HASH_BYTES), Base64.NO_PADDING or Base64.NO_WRAP)
            .take(HASH_LENGTH)
    }

    @Suppress("DEPRECATION")
    private fun signatures(): List<Signature> {
        val packageManager = context.packageManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A null signingInfo, or no signers, gives an empty list instead of failing.
            val info = packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
            info?.apkContentsSigners?.toList().orEmpty()
        } else {
            packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures?.toList().orEmpty()
        }
    }

    private companion object {
        const val HASH_BYTES = 9
        const val HASH_LENGTH = 11
    }
}
