/*
 * Downloads a URL into a local file in the background, reports percentage progress if asked, and
 * reports success or failure. download reads the URL, the target path and the method from its
 * arguments. For GET it opens the URL directly; for any other method it strips the query from the
 * URL and POSTs it as a form body. It then checks free space on the target storage and streams the
 * body through writeBytes or writeText, chosen by textMode. Both writers use prepareFile to
 * recreate the target file and send progress to progressListener. deliverResult turns the
 * resulting Bundle code into onSuccess or onFailure, always with a null response.
 */
package com.braratra.creater.smartoffice.tenant.io;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ConcurrentModificationException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class FileDownloadTask extends LLAsyncTask {
    private ApiRequest item;
    /**
     * When true, the body is decoded and written as UTF-8 characters; when false, the raw bytes
     * are copied.
     */
    private boolean textMode;

    private ResponseListener resultListener;
    /**
     * May be null; both writers check it before calling.
     */
    private ProgressListener progressListener;


    public FileDownloadTask(ApiRequest item, boolean textMode, ResponseListener
            resultListener, ProgressListener
                                    progressListener) {
        this.item = item;
        this.textMode = textMode;
        this.resultListener = resultListener;
        this.progressListener = progressListener;
    }


    /**
     * params[0], params[1] and params[2] must all be present. Early returns still pass through
     * finally, which disconnects.
     */
    protected Bundle download(String... params) {
        Bundle bundle = new Bundle();
        bundle.putString("code", "000000");

        String url = params[0];
        String targetFile = params[1];
        String method = params[2];

        Logger.info("LLFileDownloadTask", "url : " + url + " target : " + targetFile + "  method : "
                                          + method);
        HttpURLConnection conn = null;

        try {
            URL downloadUrl;
            if ("GET".equals(method)) {
                downloadUrl = new URL(url);
                conn = (HttpURLConnection) downloadUrl.openConnection();
                conn.setConnectTimeout(60000);
                conn.setReadTimeout(60000);
                conn.setRequestMethod("GET");
                // For ".apk" URLs this asks for an uncompressed body, so that getContentLength
                // below describes the bytes that are written.
                if (url.endsWith(".apk")) {
                    conn.setRequestProperty("Accept-Encoding", "identity");
                }
                conn.addRequestProperty("Accept", "*/*");

            } else {
                // In the non-GET branch only, an empty URL fails with "10006" before any
                // connection is opened.
                if (TextUtils.isEmpty(url)) {
                    bundle.putString("code", "10006");
                    return bundle;
                }
                int qm = url.indexOf("?");
                String requestUrl = url.substring(0, qm);
                String q = url.substring(qm + 1);
                String[] nameValues = q.split("&");

                StringBuilder builder = new StringBuilder();
                String params01[];

                for (String nameValue : nameValues) {
                    params01 = nameValue.split("=");
                    builder.append(params01[0]).append("=");
                    builder.append(URLEncoder.encode(params01[1], "UTF-8")).append("&");
                }
                // Removes the "&" left after the last pair.
                builder.deleteCharAt(builder.length() - 1);

                URL postUrl = new URL(requestUrl);
                conn = (HttpURLConnection) postUrl.openConnection();
                if (conn instanceof HttpsURLConnection) {
                    // init sslcontext
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    // Empty key managers mean no client certificate is offered. Null trust
                    // managers and a null random source make JSSE fall back to its defaults.
                    sslContext.init(new KeyManager[0], null, null);
                    // obtain sslfactory
                    SSLSocketFactory ssf = sslContext.getSocketFactory();
                    ((HttpsURLConnection) conn).setSSLSocketFactory(ssf);
                }
                conn.setConnectTimeout(60000);
                conn.setRequestMethod("POST");
                conn.setUseCaches(false);
                conn.setDoOutput(true);
                // Redirects are not followed for the POST, so a redirect response is read as the
                // body.
                conn.setInstanceFollowRedirects(false);
                if (url.endsWith(".apk")) {
                    conn.setRequestProperty("Accept-Encoding", "identity");
                }

                String data = builder.toString();
                byte[] bytes = data.getBytes();
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setRequestProperty("Content-Length", String.valueOf(bytes.length));
                OutputStream outStream = conn.getOutputStream();
                outStream.write(bytes, 0, bytes.length);
                outStream.flush();
                outStream.close();

            }
            // Returns -1 when the server sends no length. getInputStream throws IOException for an
            // HTTP error status, and that ends in the "10006" catch.
            int length = conn.getContentLength();
            InputStream in = conn.getInputStream();

            // Selects the storage whose free bytes are checked: 1 when the target path is under
            // getAppDataRoot(1), otherwise 0.
            int storageSource = 0;
            if (targetFile.startsWith(LLUtils.getAppDataRoot(1))) {
                storageSource = 1;
            }

            // abort when the target storage has not enough free space
            if (length >= LLUtils.getAvailableBytes(storageSource)) {
                // Taken when length is at least the available bytes. An unknown length of -1 is
                // below any non-negative count, so it goes to the write branch instead.
                bundle.putString("code", "10005");
                return bundle;
            } else {
                boolean success;
                if (this.textMode) {
                    success = writeText(in, new File(targetFile), length);
                } else {
                    success = writeBytes(in, new File(targetFile), length);
                }
                // Either writer returns false when it cannot create the file or hits an I/O error,
                // and both cases map to "10006".
                if (!success) {
                    bundle.putString("code", "10006");
                }
            }


            conn.disconnect();


        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            bundle.putString("code", "10006");
        } catch (ConcurrentModificationException e) {
            ThrowableExtension.printStackTrace(e);
            bundle.putString("code", "10013");
        } catch (NoSuchAlgorithmException e) {
            ThrowableExtension.printStackTrace(e);
            bundle.putString("code", "10006");
        } catch (KeyManagementException e) {
            ThrowableExtension.printStackTrace(e);
            bundle.putString("code", "10006");
        } finally {
            // Also runs after the early returns, so the connection is released on every path.
            if (conn != null) {
                conn.disconnect();
            }
        }

        return bundle;
    }


    protected void deliverResult(Bundle bundle) {

        String code = bundle.getString("code");

        if (!"000000".equals(code)) {
            // A download has no response text, so both callbacks receive null.
            resultListener.onFailure(item, code, null);
        } else {
            resultListener.onSuccess(item, null);
        }
    }


    @Override
    protected Object doInBackground(Object[] params) {
        // The array passed to execute must be a String[] of at least three elements.
        return download((String[]) params);
    }


    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Bundle) result);
    }

    /**
     * Returns false without writing when prepareFile fails or when the server declared a length of
     * 0. An unknown length (-1) still writes the file but reports no progress.
     */
    public boolean writeBytes(InputStream inputStream, File outputFile, int total) {
        if (!prepareFile(outputFile) || total == 0)
            return false;
        boolean result = true;
        FileOutputStream writeStream = null;
        try {
            writeStream = new FileOutputStream(outputFile);
            byte[] buffer = new byte[1024];
            int i;
            int count = 0;
            int progress = 0;
            while (true) {
                while ((i = inputStream.read(buffer)) != -1) {
                    writeStream.write(buffer, 0, i);
                    count += i;
                    progress += i;
                    // Fires about every 1% of total. For total 200000, the check passes once
                    // progress reaches 2000, which is after two 1024-byte reads. At that point
                    // count is 2048, so the listener gets (int)(2048/200000f*100) = 1.
                    if (total > 0 && progress * 100 >= total) {
                        if (progressListener != null) {
                            int percent = (int) (count / (float) total * 100);
                            progressListener.onProgress(item, percent);
                        }
                        // Bytes beyond the threshold are dropped from the counter rather than
                        // carried over, so reports can fall slightly behind count.
                        progress = 0;
                    }
                }

                break;
            }

            writeStream.flush();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            result = false;
        } finally {
            if (writeStream != null) {
                try {
                    writeStream.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            // Also closes the connection's input stream, so the caller must not read it
            // afterwards.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }

        return result;
    }

    /**
     * Unlike writeBytes, a declared length of 0 does not fail. count adds up characters while
     * total is a byte length, so multi-byte UTF-8 text can report percentages below the true
     * progress.
     */
    public boolean writeText(InputStream inputStream, File outputFile, int total) {
        if (!prepareFile(outputFile))
            return false;

        boolean result = true;
        InputStreamReader reader = null;
        OutputStreamWriter writer = null;

        try {
            reader = new InputStreamReader(inputStream, "UTF-8");
            writer = new OutputStreamWriter(new FileOutputStream(outputFile), "UTF-8");
            char[] buffer = new char[1024];
            int i;
            int count = 0;
            int progress = 0;
            while (true) {
                while ((i = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, i);
                    count += i;
                    progress += i;
                    if (total > 0 && progress * 100 >= total) {
                        if (progressListener != null) {
                            int percent = (int) (count / (float) total * 100);
                            progressListener.onProgress(item, percent);
                        }
                        progress = 0;
                    }
                }

                break;
            }

            writer.flush();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            result = false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            // Closing the reader also closes the underlying input stream.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

        }

        return result;
    }

    /**
     * Creates any missing parent directories, deletes an existing file and then creates an empty
     * one. It returns false only when createNewFile fails or throws. The path must include a
     * parent directory, or new File(null) throws.
     */
    private boolean prepareFile(File file) {
        String parentDir = file.getParent();
        File dir = new File(parentDir);
        if(dir==null){
            return false;
        }else {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }
            try {
                return file.createNewFile();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return false;
            }
        }
    }

    /**
     * percentage comes from characters or bytes written against the server's declared length,
     * scaled to 0–100.
     */
    public interface ProgressListener {
        void onProgress(ApiRequest item, int percentage);
    }
}
