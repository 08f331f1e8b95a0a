/*
 * Builds TLS pieces from the platform defaults: one cached X509 trust manager, an SSLContext
 * socket factory built on it, and the default host name verifier. Every factory returned shares
 * that same trust manager instance.
 */
package com.android.zhhr.utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings for the image client: the platform's trusted certificates and its standard host
 * name check, so certificates are verified as usual.
 */
public class SSLSocketClient {
    /**
     * Filled on the first getX509TrustManager call; the method is synchronized so concurrent first
     * callers build it once.
     */
    private static X509TrustManager sTrustManager;

    public static synchronized X509TrustManager getX509TrustManager() {
        if (sTrustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the system's default trusted
                // certificates.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        sTrustManager = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            // Reached when no X509 manager was found; the field stays null, so a later call tries
            // again.
            if (sTrustManager == null) {
                throw new IllegalStateException("no X509TrustManager");
            }
        }
        return sTrustManager;
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers and random source mean no client certificate and default
            // randomness; each call builds a new context.
            context.init(null, new TrustManager[]{getX509TrustManager()}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
