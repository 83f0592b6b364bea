/*
 * Supplies TLS sockets for the Apache client from its own SSLContext instead of the one the
 * superclass builds from the passed trust store. That context presents the client key from the
 * client.bks asset. It checks servers with a trust manager that asks the platform's default trust
 * first and, only on rejection, a store that holds just the server.cer certificate. Both
 * createSocket overrides draw sockets from this context, and the layered one also checks the
 * hostname with the verifier set on the factory.
 */
package com.braratra.creater.smartoffice.tenant.io;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.braratra.creater.smartoffice.tenant.base.LLApplication;
import com.braratra.creater.smartoffice.tenant.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TlsSocketFactory2 extends SSLSocketFactory {
    /**
     * Field initializers run after super(truststore) returns and before the constructor body, so
     * the context exists when the body calls init.
     */
    javax.net.ssl.SSLContext sslContext = SSLContext.getInstance("TLS");

    public TlsSocketFactory2(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
                    KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        InputStream bksIs = null;
        InputStream keyIn = null;
        try {
            KeyStore bksKeyStore = KeyStore.getInstance("BKS");
            Context context = LLApplication.getContext();
            bksIs = context.getResources().getAssets().open("client.bks");

            keyIn = context.getResources().getAssets().open("server.cer");

            // The same password unlocks the store here and its keys in keyFactory.init below.
            bksKeyStore.load(bksIs, "KEYSTORE_PASSWORD".toCharArray());

            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // An empty store of the default type that then receives only the server certificate
            // under alias "0", so the custom trust manager validates chains against that single
            // certificate.
            keyStore.load(null);
            keyStore.setCertificateEntry(Integer.toString(0), certificateFactory.generateCertificate(keyIn));

            TrustManagerFactory tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmFactory.init(keyStore);
            TrustManager[] tms = tmFactory.getTrustManagers();

            KeyManagerFactory keyFactory = KeyManagerFactory.getInstance("X509");
            keyFactory.init(bksKeyStore, "KEYSTORE_PASSWORD".toCharArray());
            sslContext.init(keyFactory.getKeyManagers(),
                            new TrustManager[] { new CombinedTrustManager(findX509TrustManager(tms)) },
                            new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm or key-store type becomes an AssertionError. Asset read and
            // certificate parse failures are rethrown as KeyStoreException, while
            // unrecoverable-key and key-management errors propagate as declared.
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        } catch (IOException e) {
            throw new KeyStoreException(e);
        } catch (CertificateException e) {
            throw new KeyStoreException(e);
        } finally {
            // Both streams are closed whatever happened above, and a failure to close is only
            // printed.
            if (bksIs != null) {
                try {
                    bksIs.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            if (keyIn != null) {
                try {
                    keyIn.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }

    /**
     * Returns the first X509TrustManager in the array, or null when there is none.
     */
    private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager tm : trustManagers) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        return null;
    }

    /**
     * Accepts a chain when either the platform trust or the server.cer trust accepts it.
     */
    private static class CombinedTrustManager implements X509TrustManager {
        private X509TrustManager systemTrustManager;
        private X509TrustManager customTrustManager;

        public CombinedTrustManager(X509TrustManager customTrustManager) throws KeyStoreException,
                        NoSuchAlgorithmException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            systemTrustManager = findX509TrustManager(factory.getTrustManagers());

            this.customTrustManager = customTrustManager;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] arg0, String arg1) throws CertificateException {
            try {
                systemTrustManager.checkClientTrusted(arg0, arg1);
            } catch (CertificateException e) {
                // Only a CertificateException from the system check falls back to this manager. If
                // this check also throws, that exception reaches the caller and the log line is
                // skipped.
                customTrustManager.checkClientTrusted(arg0, arg1);
            }

            Logger.info("trustcheck1");
        }

        @Override
        public void checkServerTrusted(X509Certificate[] arg0, String arg1) throws CertificateException {
            try {
                systemTrustManager.checkServerTrusted(arg0, arg1);
            } catch (CertificateException e) {
                // Server chains use the same fallback, so the handshake fails only when both
                // managers reject the chain.
                customTrustManager.checkServerTrusted(arg0, arg1);
            }
            Logger.info("trustcheck2");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            Logger.info("trustcheck3");
            return new X509Certificate[0];
        }
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Wraps an already connected socket in TLS for the given host; autoClose decides whether
        // closing the TLS socket also closes the underlying one.
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // On a hostname mismatch verify throws an IOException, which reaches the caller in place
        // of the socket.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected TLS socket from the same context, which the client connects
        // later.
        return sslContext.getSocketFactory().createSocket();
    }

}
