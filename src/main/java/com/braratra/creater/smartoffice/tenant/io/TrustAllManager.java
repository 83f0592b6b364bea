/*
 * Sends every client check, server check and accepted-issuer query to the platform's default X509
 * trust manager. It finds that manager once, on first use, from a TrustManagerFactory with the
 * default algorithm and a null KeyStore.
 */
package com.braratra.creater.smartoffice.tenant.io;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements javax.net.ssl.X509TrustManager
{
    private X509TrustManager defaultTrustManager;

    /**
     * Synchronized so concurrent first calls build the default manager only once.
     */
    private synchronized X509TrustManager getDefaultTrustManager()
    {
        if (defaultTrustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trust anchors.
                factory.init((KeyStore) null);
                // The first X509TrustManager the factory returns is used; the others are ignored.
                for (TrustManager tm : factory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        defaultTrustManager = (X509TrustManager) tm;
                        break;
                    }
                }
            } catch (GeneralSecurityException e) {
                // Setup errors are rethrown unchecked, so every check method fails with
                // IllegalStateException rather than CertificateException.
                throw new IllegalStateException(e);
            }
            if (defaultTrustManager == null) {
                throw new IllegalStateException("No default X509TrustManager available");
            }
        }
        return defaultTrustManager;
    }

    public void checkClientTrusted(X509Certificate[] x509Certificates, String s)
            throws CertificateException
    {
        getDefaultTrustManager().checkClientTrusted(x509Certificates, s);
    }

    public void checkServerTrusted(X509Certificate[] x509Certificates, String s)
            throws CertificateException
    {
        // Throws CertificateException when the platform manager rejects the chain; returning
        // normally means the chain is accepted.
        getDefaultTrustManager().checkServerTrusted(x509Certificates, s);
    }

    public X509Certificate[] getAcceptedIssuers()
    {
        return getDefaultTrustManager().getAcceptedIssuers();
    }
}
