/*
 * Sends HTTP requests for the app through one process-wide DefaultHttpClient, built once in the
 * static initializer on a thread-safe connection manager that serves http on port 80 and https
 * through TlsSocketFactory on port 443. httpGet, httpDelete and httpPost add the app's identity
 * headers and return the body of a 200 response, gunzipping it when the server marks it gzip and
 * otherwise reading it as UTF-8. Any other status ends in an IOException. sendRequest adds a
 * disk-cache layer keyed by URL: it sends If-Modified-Since, stores text or bitmaps along with
 * their Last-Modified date, and on 304 serves the cached copy, repeating the request without the
 * cache when that copy can't be read.
 */
package com.braratra.creater.smartoffice.tenant.io;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Build;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.utils.DiskCache;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.utils.MediaUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil {
	private static final String TAG = "p";
	/**
	 * Assigned once in the static block and never replaced; every method reads it into a local
	 * before executing.
	 */
	private static DefaultHttpClient client = null;

	/**
	 * The loop logs every header on the request at this point, so headers added earlier (as
	 * httpPost does with Accept) are logged, while those added later (as httpGet's Content-Type)
	 * are not.
	 */
	private static final void addCommonHeaders(HttpRequestBase request) {

		request.addHeader("client_version", LLDeviceInfo.getClientVersionName());
		request.addHeader("client_platform", LLDeviceInfo.getOSName());
		request.addHeader("client_model", LLDeviceInfo.getDeviceName());
		request.addHeader("client_deviceId", LLDeviceInfo.getVirturalDeviceID());
		request.addHeader("myapp_token", LLUserDataEngine.getInstance().getLoginToken());
		request.addHeader("myapp_id", "com.braratra.creater.smartoffice.tenant");
		request.addHeader("build_no", LLDeviceInfo.getClientVersion());
		request.addHeader("Accept-Language", LLDeviceInfo.getLocale());

		Logger.debug(TAG, "--------------------http Header-----------------");
		Header[] headers = request.getAllHeaders();
		for (Header header : headers) {
			// the login token is not written to the log
			String value = "myapp_token".equals(header.getName()) ? "***" : header.getValue();
			Logger.debug(TAG, "          key->" + header.getName() + "  value->" + value);
		}
		Logger.debug(TAG, "--------------------http Header-----------------");

	}

	static {
		// One client serves the whole process, and the thread-safe connection manager lets
		// concurrent tasks share it. Both timeouts start at 60 s, but httpGet and httpPost
		// override them on each request's own params.
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 60 * 1000);
		HttpConnectionParams.setSoTimeout(params, 60 * 1000);
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", new TlsSocketFactory(), 443));
		ClientConnectionManager connManager = new ThreadSafeClientConnManager(params, schemeRegistry);
		client = new DefaultHttpClient(connManager, params);

	}

	/**
	 * Only spaces are percent-encoded; every other character must already be valid in a URL.
	 */
	public static final String httpGet(int connectionTimeOut, String url) throws IOException {
		final HttpClient httpclient = client;
		try {
			url = url.replaceAll(" ", "%20");
			HttpGet httpget = new HttpGet(url);
			addCommonHeaders(httpget);
			httpget.addHeader("Content-Type", "application/x-www-form-urlencode");

			// These setters change only this request's params, which override the shared
			// client's defaults.
			HttpConnectionParams.setConnectionTimeout(httpget.getParams(), connectionTimeOut);
			HttpConnectionParams.setSoTimeout(httpget.getParams(), connectionTimeOut);

			// A null response or any status other than 200 falls through to the final IOException,
			// which has no cause, so ApiGetTask reports it as 10001.
			HttpResponse response = httpclient.execute(httpget);
			if (response != null) {

				int code = response.getStatusLine().getStatusCode();
				Logger.verbose("http response code:" + code);
				String jsonString = null;
				HttpEntity entity = response.getEntity();

				if (HttpURLConnection.HTTP_OK == code) {
					// hope gzip entity
					Header contentEncode = response.getFirstHeader("Content-Encoding");

					// readLine drops line terminators, so the gzip path returns the body with its
					// line breaks removed; a JSON body still parses.
					if (contentEncode != null && "gzip".equals(contentEncode.getValue())) {
						GZIPInputStream isIn = new GZIPInputStream(entity.getContent());
						BufferedReader br = new BufferedReader(new InputStreamReader(isIn));
						StringBuffer sb = new StringBuffer();
						String line;
						while ((line = br.readLine()) != null) {
							sb.append(line);
						}
						jsonString = sb.toString();

					} else {
						jsonString = EntityUtils.toString(entity, HTTP.UTF_8);
					}

					Logger.verbose("response:" + jsonString);
					if (entity != null) {
						// Consuming the entity releases the pooled connection for other requests
						// on the shared client.
						entity.consumeContent();
					}
					return jsonString;
				} else {
					if (entity != null) {
						entity.consumeContent();
					}
				}
			}
		} catch (ClientProtocolException ex) {
			Logger.debug(TAG, ex);
			ThrowableExtension.printStackTrace(ex);
			throw new IOException(ex);
		} catch (java.net.SocketTimeoutException ste) {
			ThrowableExtension.printStackTrace(ste);
			Logger.debug(TAG, ste);
			throw new IOException(ste);
		} catch (ConnectTimeoutException cte) {
			ThrowableExtension.printStackTrace(cte);
			Logger.debug(TAG, cte);
			throw new IOException(cte);
		} catch (IOException ex) {
			Logger.debug(TAG, ex);
			ThrowableExtension.printStackTrace(ex);
			throw new IOException(ex);
		} catch (IllegalArgumentException ex) {
			Logger.debug(TAG, ex);
			ThrowableExtension.printStackTrace(ex);
			throw new IOException(ex);
		} catch (ConcurrentModificationException ex) {
			Logger.debug(TAG, ex);
			ThrowableExtension.printStackTrace(ex);
			throw new IOException(ex);
		}
		throw new IOException();
	}

	/**
	 * No timeout is set here, so the client's default timeouts apply.
	 */
	public static final String httpDelete(String url) throws IOException {
		final HttpClient httpclient = client;
		// The URL passes through LLUtils.escapeBrackets instead of the space replacement that
		// httpGet uses.
		HttpDelete httpDelete = new HttpDelete(LLUtils.escapeBrackets(url));
		addCommonHeaders(httpDelete);
		httpDelete.addHeader("Content-Type", "application/x-www-form-urlencode");
		try {
			// Unlike httpGet, a ClientProtocolException or plain IOException is only logged here,
			// so control reaches the final IOException with no cause; only timeouts and concurrent
			// modification are rethrown with their cause.
			HttpResponse response = httpclient.execute(httpDelete);
			if (response != null) {
				int code = response.getStatusLine().getStatusCode();
				Logger.verbose("http response code:" + code);
				String jsonString = null;
				HttpEntity entity = response.getEntity();
				if (HttpURLConnection.HTTP_OK == code) {
					// hope gzip entity
					Header contentEncode = response.getFirstHeader("Content-Encoding");
					if (contentEncode != null && "gzip".equals(contentEncode.getValue())) {
						GZIPInputStream isIn = new GZIPInputStream(entity.getContent());
						BufferedReader br = new BufferedReader(new InputStreamReader(isIn));
						StringBuffer sb = new StringBuffer();
						String line;
						while ((line = br.readLine()) != null) {
							sb.append(line);
						}
						jsonString = sb.toString();
					} else {
						jsonString = EntityUtils.toString(entity, HTTP.UTF_8);
					}
					Logger.verbose("response:" + jsonString);
					if (entity != null) {
						entity.consumeContent();
					}
					return jsonString;
				} else {
					if (entity != null) {
						entity.consumeContent();
					}
				}
			}
		} catch (ClientProtocolException ex) {
			Logger.debug(TAG, ex);
			ThrowableExtension.printStackTrace(ex);
		} catch (java.net.SocketTimeoutException ste) {
			ThrowableExtension.printStackTrace(ste);
			Logger.debug(TAG, ste);
			throw new IOException(ste);
		} catch (ConnectTimeoutException cte) {
			ThrowableExtension.printStackTrace(cte);
			Logger.debug(TAG, cte);
			throw new IOException(cte);
		} catch (IOException ex) {
			Logger.debug(TAG, ex);
			ThrowableExtension.printStackTrace(ex);
		} catch (ConcurrentModificationException ex) {
			Logger.debug(TAG, ex);
			ThrowableExtension.printStackTrace(ex);
			throw new IOException(ex);
		}
		throw new IOException();
	}

	public static final String httpPost(int connectionTimeOut, String url, HttpEntity requestEntity, boolean isGzip) throws IOException {
		final HttpClient httpclient = client;
		HttpPost httpPost = new HttpPost(url);
		// isGzip only sets the form content type and advertises gzip; the response is decoded
		// according to its actual Content-Encoding either way.
		if (isGzip) {
			httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
			httpPost.setHeader("Accept-Encoding", "gzip");
		}
		httpPost.addHeader("Accept", "*/*");
		addCommonHeaders(httpPost);
		HttpConnectionParams.setConnectionTimeout(httpPost.getParams(), connectionTimeOut);
		HttpConnectionParams.setSoTimeout(httpPost.getParams(), connectionTimeOut);
		HttpResponse response;
		try {
			// With a null entity the POST is sent without a body.
			if (requestEntity != null) {
				httpPost.setEntity(requestEntity);
			}
			response = httpclient.execute(httpPost);
			if (response != null) {
				int code = response.getStatusLine().getStatusCode();
				Logger.verbose("http response code:" + code);
				String jsonString = null;
				HttpEntity entity = response.getEntity();
				if (HttpURLConnection.HTTP_OK == code) {
					// hope gzip entity
					Header contentEncode = response.getFirstHeader("Content-Encoding");

					if (contentEncode != null && "gzip".equals(contentEncode.getValue())) {
						GZIPInputStream isIn = new GZIPInputStream(entity.getContent());
						BufferedReader br = new BufferedReader(new InputStreamReader(isIn));
						StringBuffer sb = new StringBuffer();
						String line;
						while ((line = br.readLine()) != null) {
							sb.append(line);
						}
						jsonString = sb.toString();
					} else {
						jsonString = EntityUtils.toString(entity, HTTP.UTF_8);
					}
					Logger.verbose("response:" + jsonString);
					if (entity != null) {
						entity.consumeContent();
					}
					return jsonString;
				} else {
					if (entity != null) {
						entity.consumeContent();
					}
				}
			}
		} catch (ClientProtocolException ex) {
			ThrowableExtension.printStackTrace(ex);
			Logger.debug(TAG, ex);
			throw new IOException(ex);
		} catch (java.net.SocketTimeoutException ste) {
			ThrowableExtension.printStackTrace(ste);
			Logger.debug(TAG, ste);
			throw new IOException(ste);
		} catch (ConnectTimeoutException cte) {
			ThrowableExtension.printStackTrace(cte);
			Logger.debug(TAG, cte);
			throw new IOException(cte);
		} catch (IOException ex) {
			Logger.debug(TAG, ex);
			ThrowableExtension.printStackTrace(ex);
			throw new IOException(ex);
		} catch (ConcurrentModificationException ex) {
			Logger.debug(TAG, ex);
			ThrowableExtension.printStackTrace(ex);
			throw new IOException(ex);
		}

		throw new IOException();
	}

	public final static Object sendRequest(String url, String requestBody, String method, HashMap<String, String> headMap) throws IOException {

		// All three flags true means a text request that sends If-Modified-Since and caches its
		// result.
		return sendRequest(url, requestBody, method, headMap, true, true, true);
	}

	/**
	 * request http and return the response as text or bitmap
	 * 
	 * @param useCache send If-Modified-Since with the cached date
	 * @param returnText return the response as text instead of a bitmap
	 * @param saveCache cache the response
	 * @return the response text or bitmap
	 * @throws IOException
	 */
	public final static Object sendRequest(String url, String requestBody, String method, HashMap<String, String> headMap, boolean useCache, boolean returnText, boolean saveCache) throws IOException {
		// No common headers and no per-request timeouts are set here, so only headMap and the
		// client's 60-second defaults apply.
		final HttpClient httpclient = client;
		Logger.debug("sendMessage:" + url + ", " + method + ", " + requestBody);
		if (TextUtils.isEmpty(url)) {
			throw new IOException();
		}
		String baseURL = url;
		String jsonString = null;
		int paramsIndex = url.indexOf("?");
		if (paramsIndex == -1 && "GET".equalsIgnoreCase(method)) {
			baseURL = url;
		} else {
			baseURL = url.substring(0, paramsIndex);
		}
		// For a GET without '?' the index is -1, so this takes the whole URL, but the pairs built
		// from it are used only for POST.
		String params = url.substring(paramsIndex + 1);
		String[] keyValue = params.split("&");
		UrlEncodedFormEntity postEntity = null;
		StringEntity strEntity = null;
		ArrayList<NameValuePair> postParams = new ArrayList<NameValuePair>();
		HttpEntity reqestEntity = null;

		if ("POST".equalsIgnoreCase(method)) {
			for (String pair : keyValue) {
				// Each pair splits at every '=' and only the first two pieces are kept.
				String[] kv = pair.split("=");
				postParams.add(new BasicNameValuePair(kv[0], kv[1]));
			}
		}

		// A non-empty requestBody is sent instead of the form pairs built from the query.
		if (!TextUtils.isEmpty(requestBody)) {
			strEntity = new StringEntity(requestBody, HTTP.UTF_8);
			reqestEntity = strEntity;
		} else {
			if (postParams.size() != 0) {
				postEntity = new UrlEncodedFormEntity(postParams, HTTP.UTF_8);
				reqestEntity = postEntity;
			}
		}

		HttpRequestBase httpRequestBase = null;
		if ("POST".equalsIgnoreCase(method)) {
			// POST goes to the URL without its query, which travels as the form body; GET below
			// uses the full URL, which is also the cache key.
			HttpPost post = new HttpPost(baseURL);
			httpRequestBase = post;
			if (reqestEntity != null) {
				post.setEntity(reqestEntity);
			}
		} else {
			HttpGet get = new HttpGet(url);
			httpRequestBase = get;

			// A conditional GET requires both useCache and saveCache; its date comes from
			// DiskCache.getCachedDate.
			if (useCache && saveCache) {
				String date = DiskCache.getCachedDate(url);
				Logger.debug("Http resouce last modified:" + date);
				get.addHeader("If-Modified-Since", date);
			}

		}

		if (headMap != null) {

			for (String keyname : headMap.keySet()) {
				httpRequestBase.addHeader(keyname, headMap.get(keyname));
			}
		}

		httpRequestBase.addHeader("Accept", "*/*");
		HttpResponse response = httpclient.execute(httpRequestBase);
		if (response != null) {
			int code = response.getStatusLine().getStatusCode();

			HttpEntity entity = null;
			if (HttpURLConnection.HTTP_OK == code) {
				if (returnText) {
					jsonString = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
					Logger.debug("response:" + jsonString);
					// read last Modified header and save cache file
					if ("GET".equalsIgnoreCase(method)) {
						Header h = response.getLastHeader("Last-Modified");
						if (h != null) {
							String headDate = h.getValue();
							if (!TextUtils.isEmpty(headDate)) {
								Logger.verbose("Http resouce start cache");
								if (DiskCache.writeCachedText(url, jsonString)) {
									Logger.verbose("Http resouce cache success:" + headDate);
									DiskCache.putCachedDate(url, headDate);
								}
							}
						} else {
							// no last Modified Date
							if (!useCache) {
								if (DiskCache.writeCachedText(url, jsonString)) {
									Logger.verbose("Http resouce cache success:" + url);
									DiskCache.putCachedDate(url, "");
								}
							}
						}
					}

					return jsonString;
				} else {
					Bitmap bmp = null;
					// Without a mounted SD card the image is decoded from a memory buffer;
					// otherwise downloadBitmap saves it to a file first.
					if (!LLUtils.isSdCardMounted()) {
						BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(response.getEntity());
						InputStream is = bufHttpEntity.getContent();
						bmp = BitmapFactory.decodeStream(is);
					} else {
						bmp = downloadBitmap(url, response);
					}
					Logger.verbose("response:" + bmp);

					// A bitmap is cached only when decoding succeeded and saveCache is set; with
					// Last-Modified its date and timestamp are stored too.
					if (null != bmp && saveCache) {
						Header h = response.getLastHeader("Last-Modified");
						if (h != null) {
							String headDate = h.getValue();
							if (DiskCache.saveBitmap(url, bmp)) {
								Logger.verbose("url image cache success:" + url);
								DiskCache.putCachedDate(url, headDate);
								DiskCache.saveTimestamp(url);
							}
						} else {
							if (!useCache) {
								if (DiskCache.saveBitmap(url, bmp)) {
									Logger.verbose("url image cache success:" + url);
									DiskCache.putCachedDate(url, "");
								}
							}
						}
					}
					return bmp;
				}

			} else if (HttpURLConnection.HTTP_NOT_MODIFIED == code) {
				Logger.verbose("Http resouce not modified");
				// The 304 carries no usable body, but it is consumed so the connection goes back
				// to the pool.
				entity = response.getEntity();
				if (entity != null) {
					entity.consumeContent();
				}
				if (returnText) {
					try {
						return DiskCache.readCachedText(url);
					} catch (IOException e) {
						ThrowableExtension.printStackTrace(e);
						Logger.error("read cache failed, ready for reload");
						// The retry passes useCache false, so no If-Modified-Since is sent and the
						// server has no date to answer 304 against.
						return sendRequest(url, requestBody, method, headMap, false, returnText, saveCache);
					}
				} else {
					Bitmap bmp = DiskCache.readCachedBitmap(url);
					if(bmp==null){
						Logger.error("read cache failed, ready for reload");
						return sendRequest(url, requestBody, method, headMap, false, returnText, saveCache);
					}else{
						//update last modified time
						DiskCache.saveTimestamp(url);
					}
					return bmp;
				}
			} else {
				// Every other status releases the entity and ends in the IOException below.
				entity = response.getEntity();
				if (entity != null) {
					entity.consumeContent();
				}
			}

		}

		throw new IOException();
	}

	/**
	 * The file name is the MD5 of the URL, so each download overwrites that URL's previous file,
	 * which FileOutputStream truncates on opening.
	 */
	private static Bitmap downloadBitmap(String url, HttpResponse response) throws IOException {
		String fileKey = LLUtils.md5(url);
		String headPath = LLUtils.getBmpDir();
		File tmpBmpDir = new File(headPath);
		// if file not exist,create it
		if (!tmpBmpDir.exists()) {
			tmpBmpDir.mkdirs();
		}

		File tmpFile = new File(headPath, fileKey);
		// if file not exist,create it
		if (!tmpFile.exists()) {
			tmpFile.createNewFile();
		}
		InputStream in = null;
		FileOutputStream out = null;

		// Both streams are closed in finally, so a failed read still frees the file and the
		// connection.
		try {
			in = response.getEntity().getContent();
			out = new FileOutputStream(tmpFile);
			int count = -1;
			byte[] buffer = new byte[1024];
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}

		} finally {
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
		}

		Bitmap bmp = null;
		Options opts = new BitmapFactory.Options();
		opts.inDither = false;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		// The decoder gets a 12 KB scratch buffer instead of allocating its own.
		opts.inTempStorage = new byte[12 * 1024];
		bmp = BitmapFactory.decodeFile(tmpFile.toString(), opts);
		// A null result tells sendRequest to skip caching.
		if (bmp == null) {
			return null;
		}
		// The saved file's path is passed along with the bitmap to MediaUtils.rotateBitmap.
		bmp = MediaUtils.rotateBitmap(tmpFile.toString(), bmp);
		getBitmapSize(bmp);
		return bmp;
	}

	/**
	 * getByteCount exists only from HONEYCOMB_MR1, so older releases multiply row bytes by height:
	 * a 100x50 ARGB_8888 bitmap gives 400 × 50 = 20000 bytes.
	 */
	@SuppressLint("NewApi")
	private static int getBitmapSize(Bitmap bmp) {
		// Pre HC-MR1
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
			return bmp.getRowBytes() * bmp.getHeight();
		}
		// HC-MR1
		return bmp.getByteCount();
	}
}
