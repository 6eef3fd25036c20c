/*
 * Decides WebView SSL errors by checking the page certificate against a TrustManagerFactory built
 * from one bundled PEM certificate. Only SSL_UNTRUSTED errors are examined. The platform
 * SslCertificate is unwrapped to its X509Certificate by reflection, offered to each
 * X509TrustManager in turn, and then matched against the host of the page URL. Any other error
 * kind, a failed check or an exception leads to cancel. The companion reads the raw resource,
 * strips the PEM markers, Base64-decodes the body and loads that certificate into an empty
 * KeyStore to initialize the factory.
 */
package com.telvavik.deliveryguru.ui.utils

import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.util.Base64
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telvavik.deliveryguru.R
import okhttp3.internal.tls.OkHostnameVerifier
import timber.log.Timber
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

open class AppWebViewClient(
    private val trustManagerFactory: TrustManagerFactory
) : WebViewClient() {

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        Timber.d("onReceivedSslError")

        var passVerify = false
        if (error.primaryError == SslError.SSL_UNTRUSTED) {
            val sslCert = error.certificate
            Timber.d("subjectDN: ${sslCert.issuedTo.dName}")

            try {
                // Reads the private field holding the X509 form; if the field is missing or
                // inaccessible, the exception is caught below and the request is cancelled.
                val sslCertX509 = sslCert::class.java.getDeclaredField("mX509Certificate").run {
                    isAccessible = true
                    get(sslCert) as X509Certificate
                }
                val certs = arrayOf(sslCertX509)
                // The first X509 trust manager that accepts the chain ends the search;
                // rejections are logged and the next one is tried.
                for (trustManager in trustManagerFactory.trustManagers) {
                    if (trustManager is X509TrustManager) {
                        try {
                            trustManager.checkServerTrusted(certs, "generic")
                            passVerify = true
                            break
                        } catch (e: Exception) {
                            Timber.e(e, "verify trustManager failed")
                        }
                    }
                }
                // The host check runs only after a trust manager accepted the chain; a URL without
                // a host gives false.
                if (passVerify) passVerify = Uri.parse(error.url).host?.let { OkHostnameVerifier.verify(it, sslCertX509) } == true
                Timber.d("passVerify: $passVerify")
            } catch (e: Exception) {
                Timber.e(e, "verify cert fail")
            }
        }

        /**
         * Proceed only if the certificate passed the trust manager verification and matches the page host
         */
        if (passVerify) handler.proceed()
        else handler.cancel()
    }

    companion object {

        /**
         * Reads and parses the resource on every call, so callers should keep the returned
         * factory.
         */
        fun createTrustManagerFactory(context: Context): TrustManagerFactory {
            return fromPem(readFile(context))
        }

        private fun readFile(context: Context): String {
            val buf = BufferedReader(InputStreamReader(context.resources.openRawResource(R.raw.russian_trusted_root_ca)))
            return buf.use { reader ->
                var storeStr = ""
                // Lines are joined with no separator, which drops the line breaks and leaves the
                // Base64 body as one string.
                reader.forEachLine { storeStr += it }
                return@use storeStr
            }
        }

        /**
         * Builder for TrustManagerFactory
         * from the PEM content
         */
        private fun fromPem(pem: String): TrustManagerFactory {
            return fromBase64String(pem.pemKeyContent())
        }

        /**
         * Removes newlines and the BEGIN/END marker lines for certificates and public keys,
         * leaving only the Base64 body.
         */
        fun String.pemKeyContent() =
            this
                .replace("\\s+", "")
                .replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
                .replace("-----BEGIN CERTIFICATE-----", "")
                .replace("-----END CERTIFICATE-----", "")

        private fun fromBase64String(base64cert: String): TrustManagerFactory {
            return Base64.decode(base64cert, Base64.NO_WRAP).run {
                fromInputStream(ByteArrayInputStream(this))
            }
        }

        private fun fromInputStream(caInput: InputStream): TrustManagerFactory {
            // Load CAs from an InputStream
            // (could be from a resource or ByteArrayInputStream or ...)
            val cf = CertificateFactory.getInstance("X.509")
            // generateCertificate parses a single certificate, so only the first one in the data
            // is used; use closes the stream afterwards.
            val ca = caInput.use {
                cf.generateCertificate(it)
            }

            // Create a KeyStore containing our trusted CAs
            val keyStoreType = KeyStore.getDefaultType()
            return KeyStore.getInstance(keyStoreType).apply {
                // A KeyStore must be loaded before entries can be set; null parameters create it
                // empty.
                load(null, null)
                setCertificateEntry("ca", ca)
            }.run {
                // The factory is initialized from this store alone, so trust managers built from
                // it accept only chains ending at the bundled certificate.
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).also { tmf ->
                    tmf.init(this)
                }
            }
        }
    }
}
