/*
 * Media helpers: a multipart upload of form fields plus one or more files, extension-based image
 * detection, and bitmap decoding that downsamples large images. Decoded bitmaps can also be
 * rotated to match their EXIF orientation. The decode and rotate helpers are independent: a caller
 * can decode with decodeSampledBitmap, then pass the file path and the result to rotateBitmap.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.braratra.creater.smartoffice.tenant.io.HttpClientUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class MediaUtils {

	/**
	 * Returns the response string from HttpClientUtil.httpPost, or null after logging when
	 * anything throws, including a null params map.
	 */
	public static String uploadMultipart(String url, String filePath,
			String paramName, Map<String, String> params) {

		org.apache.http.entity.mime.MultipartEntity entity = new org.apache.http.entity.mime.MultipartEntity(
				org.apache.http.entity.mime.HttpMultipartMode.BROWSER_COMPATIBLE);

		try {

			// Each field becomes a UTF-8 text part, so non-ASCII values survive.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				entity.addPart(entry.getKey(),
						new org.apache.http.entity.mime.content.StringBody(entry.getValue(), java.nio.charset.Charset.forName("UTF-8")));
			}

			if (!TextUtils.isEmpty(filePath)) {
				// filePath may list several paths separated by ';'. Every existing file is added
				// under the same paramName, and missing paths are skipped silently.
				if(filePath.contains(";")){
					String[] filePaths = filePath.split(";");
					if(filePaths != null){
						for (String path : filePaths) {
							File file = new File(path);
							if(file.exists()){
								org.apache.http.entity.mime.content.FileBody fileBody = new org.apache.http.entity.mime.content.FileBody(file);
								entity.addPart(paramName, fileBody);
							}
						}
					}
				}else{
					File file = new File(filePath);
					if(file.exists()){
						org.apache.http.entity.mime.content.FileBody fileBody = new org.apache.http.entity.mime.content.FileBody(file);
						entity.addPart(paramName, fileBody);
					}
				}
			}

			return HttpClientUtil.httpPost(60000, url,
					entity, false);

		} catch (Exception e) {
			Logger.error(e.getMessage());
		}

		return null;
	}

	public static String getExtension(String url) {
		if (url != null) {
			// Takes the text after the last dot anywhere in the string, lowercased, e.g.
			// "photo.JPG" gives "jpg"; no dot or a null url gives "".
			int pos = url.lastIndexOf(".");
			if (pos != -1) {
				return url.substring(pos + 1).toLowerCase();
			}
		}
		return "";
	}

	public static boolean isImage(String url) {
		String ext = getExtension(url);
		// Only jpg, jpeg and png count; ext is never null here.
		if (ext != null && (ext.equals("jpg") || ext.equals("png") || ext.equals("jpeg"))) {
			return true;
		}
		return false;
	}

	// 从文件中解码bitmap，如果分辨率高的话，使用inSampleSize进行一下缩小
	public static Bitmap decodeSampledBitmap(File file, int reqWidth,
			int ReqHeight) throws IOException {
		InputStream input = new FileInputStream(file);
		BitmapFactory.Options option = new BitmapFactory.Options();

		// 如果inJustDecodeBounds设置为true，那么BitmapFactory虽然返回的
		// bitmap是null，但是可以获得outwidth， outheight以及mimeType。
		option.inJustDecodeBounds = true;
		// The bounds-only pass fills outWidth and outHeight without allocating pixels. It consumes
		// the stream, so the file is opened again for the real decode.
		BitmapFactory.decodeStream(input, null, option);
		input.close();
		int scale = 0;
		// scale is the smallest shift that brings both sides within the requested size. For
		// example, 4000x3000 with 1000x1000 stops at scale 2, giving inSampleSize 4 and roughly
		// 1000x750.
		while (option.outWidth >> scale > reqWidth
				|| option.outHeight >> scale > ReqHeight) {
			scale++;
		}
		input = new FileInputStream(file);
		option.inSampleSize = (int) Math.pow(2, scale);
		option.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeStream(input, null, option);
		input.close();
		return bitmap;
	}

	public static Bitmap rotateBitmap(String filePath, Bitmap bitmap) {

		// 默认0, 需要旋转的角度
		int degree = 0;
		ExifInterface exifInterface = null;

		try {
			// 这里是为了读取图片的旋转信息
			exifInterface = new ExifInterface(filePath);
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (null != exifInterface) {

			// Only the three pure rotations are handled; mirrored or undefined orientations leave
			// degree 0. If the EXIF data cannot be read, the bitmap is returned unchanged.
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_UNDEFINED);

			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		}

		if (0 != degree) {

			// 获取原始图片的宽高
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();

			// 旋转用的matrix
			Matrix matrix = new Matrix();
			matrix.postRotate(degree);

			// 得到新的图片
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
					true);
		}

		return bitmap;
	}

}
