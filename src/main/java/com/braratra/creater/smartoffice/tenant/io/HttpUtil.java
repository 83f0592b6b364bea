/*
 * Performs one blocking HTTPS POST and returns the body of a 200 response as text. Each call
 * builds a fresh client: it loads the client.bks asset as trust store, wraps it in a
 * TlsSocketFactory2 registered for https on port 443, adds device, locale and login-token headers,
 * and shuts the connection manager down before returning. A gzip Content-Encoding is unpacked by
 * hand, and any other body is read as UTF-8. A non-200 status, a missing response and transport
 * errors all end in an IOException.
 */
package com.braratra.creater.smartoffice.tenant.io;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.braratra.creater.smartoffice.tenant.base.LLApplication;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ConcurrentModificationException;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpUtil {
    private static final String logTag = HttpClientUtil.class.getSimpleName();

    /**
     * Adds the per-device headers every request carries and logs them, masking the myapp_token
     * value as "***" so the login token stays out of the log. The values are read again on each
     * call, so a new login token is used by the next request.
     */
    private static final void addCommonHeaders(HttpRequestBase req) {
        req.addHeader("client_version", LLDeviceInfo.getClientVersionName());
        req.addHeader("client_platform", LLDeviceInfo.getOSName());
        req.addHeader("client_model", LLDeviceInfo.getDeviceName());
        req.addHeader("client_deviceId", LLDeviceInfo.getVirturalDeviceID());
        req.addHeader("myapp_token", LLUserDataEngine.getInstance().getLoginToken());
        req.addHeader("myapp_id", "YOUR_APP_ID");
        req.addHeader("build_no", LLDeviceInfo.getClientVersion());
        req.addHeader("Accept-Language", LLDeviceInfo.getLocale());

        Logger.debug(logTag, "--------------------http Header-----------------");
        for (Header header : req.getAllHeaders())
            Logger.debug(logTag, "          key->" + header.getName() + "  value->"
                    + ("myapp_token".equals(header.getName()) ? "***" : header.getValue()));
        Logger.debug(logTag, "--------------------http Header-----------------");
    }

    /**
     * timeOut is in milliseconds and covers both connecting and reading. A null entity sends a
     * POST with no body. Checked exceptions that escape, including those from loading key
     * material, reach the caller unchanged through sneakyThrow.
     */
    public static final String execute(int timeOut, String url, HttpEntity entity, boolean enbleZip) throws IOException,
            UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        try {
            BasicHttpParams httpParams = new BasicHttpParams();
            // 设置连接超时和 Socket 超时
            HttpConnectionParams.setConnectionTimeout(httpParams, 60000);
            HttpConnectionParams.setSoTimeout(httpParams, 60000);
            // Certificate, algorithm and key-store errors during loading are only printed, so the
            // factory below may receive a null or unloaded store. A failure opening or reading the
            // asset is not caught here and leaves through the outer handler.
            KeyStore trustStore = null;
            try {
                trustStore = KeyStore.getInstance("BKS");
                InputStream keyStoreStream = LLApplication.getContext().getResources().getAssets().open("client.bks");
                try {
                    trustStore.load(keyStoreStream, "KEYSTORE_PASSWORD".toCharArray());
                } finally {
                    // Closed in finally so the asset stream is released even when load fails.
                    keyStoreStream.close();
                }
            } catch (CertificateException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (NoSuchAlgorithmException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (KeyStoreException e) {
                ThrowableExtension.printStackTrace(e);
            }

            SchemeRegistry schemeRegistry = new SchemeRegistry();

            TlsSocketFactory2 sslSocketFactory = new TlsSocketFactory2(trustStore);
            // The browser-compatible rule is the one TlsSocketFactory2.createSocket applies to the
            // host after wrapping the socket.
            sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));

            // Each call gets a new connection manager, and the finally below shuts it down, so no
            // connection is reused between calls.
            ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
            DefaultHttpClient client = new DefaultHttpClient(cm, httpParams);

            HttpPost httpPost = new HttpPost(url);
            // The flag only sets the form-encoded content type and asks for gzip; decoding below
            // depends on the response header alone.
            if (enbleZip) {
                httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                httpPost.setHeader("Accept-Encoding", "gzip");
            }
            httpPost.addHeader("Accept", "*/*");
            HttpUtil.addCommonHeaders(httpPost);

            // These replace the 60000 ms values set above with the caller's timeOut, because
            // DefaultHttpClient keeps the same params object it was built with.
            HttpConnectionParams.setConnectionTimeout(client.getParams(), timeOut);
            HttpConnectionParams.setSoTimeout(client.getParams(), timeOut);

            try {
                if (null != entity) {
                    httpPost.setEntity(entity);
                }
                HttpResponse response = client.execute(httpPost);
                if (response != null) {
                    int responseCode = response.getStatusLine().getStatusCode();
                    Logger.verbose("http response code:" + responseCode);
                    HttpEntity resEntity = response.getEntity();
                    // Only status 200 yields a result. Any other status has its body drained and
                    // falls through to the bare IOException below.
                    if (200 == responseCode) {
                        Header header = response.getFirstHeader("Content-Encoding");
                        String result;

                        // The match is case-sensitive on exactly "gzip", and any other encoding is
                        // read as plain text. Gzip text is decoded with the platform default
                        // charset by InputStreamReader.
                        if (header != null && "gzip".equals(header.getValue())) {
                            GZIPInputStream gZIPInputStream = new GZIPInputStream(resEntity.getContent());
                            BufferedReader reader = new BufferedReader(new InputStreamReader(gZIPInputStream));
                            StringBuffer responseText = new StringBuffer();
                            char[] temp = new char[1024];
                            int count;

                            while ((count = reader.read(temp)) != -1) {
                                responseText.append(temp, 0, count);
                            }
                            result = responseText.toString();
                        } else {
                            result = EntityUtils.toString(resEntity, HTTP.UTF_8);
                        }

                        Logger.verbose("response:" + result);

                        if (resEntity != null) {
                            // Consuming the entity after it is read releases the connection before
                            // the manager is shut down.
                            resEntity.consumeContent();
                        }

                        return result;
                    } else if (resEntity != null) {
                        resEntity.consumeContent();
                    }
                }
            } catch (ClientProtocolException e) {
                // Each transport failure is logged and rewrapped as an IOException that keeps the
                // original as its cause, so callers see a single exception type.
                ThrowableExtension.printStackTrace(e);
                Logger.error(logTag, e);
                throw new IOException(e);
            } catch (SocketTimeoutException e) {
                ThrowableExtension.printStackTrace(e);
                Logger.error(logTag, e);
                throw new IOException(e);
            } catch (ConnectTimeoutException e) {
                ThrowableExtension.printStackTrace(e);
                Logger.error(logTag, e);
                throw new IOException(e);
            } catch (IOException e) {
                Logger.error(logTag, e);
                ThrowableExtension.printStackTrace(e);
                throw new IOException(e);
            } catch (ConcurrentModificationException e) {
                Logger.error(logTag, e);
                ThrowableExtension.printStackTrace(e);
                throw new IOException(e);
            } finally {
                // Runs on every exit, including the successful return.
                cm.shutdown();
            }
            // Reached for a null response or a non-200 status.
            throw new IOException();
        } catch (Throwable t) {
            // rethrow checked exceptions without declaring them
            throw HttpUtil.<RuntimeException>sneakyThrow(t);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown unchanged, while
     * the compiler, with T fixed to RuntimeException, requires no throws clause. The method never
     * returns; its RuntimeException return type only lets call sites write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
