/*
 * Caches downloaded text and bitmaps as files in a "res" subfolder of the app cache directory,
 * each file named by the MD5 of its query string. Per-query HTTP modification dates and save times
 * go into preferences under the same hash. initialize must run before any other method, because
 * every method reads the static context or cacheDir it sets. Both file writers call trimCache
 * first, which deletes files until the folder totals at most 10 MB.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class DiskCache {

	private static Context context = null;
	private static File cacheDir = null;

	public static void initialize(Context context) {
		DiskCache.context = context;
		DiskCache.cacheDir = new File(DiskCache.context.getCacheDir()
				.getAbsolutePath() + File.separator + "res");
	}

	// returns the saved modification date for data
	public static String getCachedDate(String query) {
		// The stored value is epoch milliseconds parsed by putCachedDate, turned back into the
		// same GMT HTTP-date pattern.
		long time = PrefsHelper.getLong(context, LLUtils.md5(query), false);
		return LLUtils.formatHttpDate(time,
				"EEE, d MMM yyyy HH:mm:ss 'GMT'");
	}

	// saves the modified date for data
	public static void putCachedDate(String query, String modifiedDate) {
		PrefsHelper.putLong(context, LLUtils.md5(query),
				LLUtils.parseHttpDate(modifiedDate,
						"EEE, d MMM yyyy HH:mm:ss 'GMT'"), false);
	}

	public static synchronized void saveTimestamp(String query) {
		PrefsHelper.putLong(context, LLUtils.md5(query) + "_time",
				System.currentTimeMillis(), false);
	}

	/**
	 * Returns 0 when saveTimestamp was never called for this query, so 0 means no save was
	 * recorded.
	 */
	public static synchronized long getTimestamp(String query) {
		return PrefsHelper.getLong(context, LLUtils.md5(query) + "_time", 0,
				false);
	}

	public static String readCachedText(String query) throws IOException {
		String fileName = LLUtils.md5(query);
		String text = FileUtils.readText(new File(DiskCache.cacheDir, fileName));
		if (text == null) {
			throw new IOException();
		}
		return text;
	}

	/**
	 * Trimming runs before the write, so the new file can push the folder above 10 MB until the
	 * next write. FileUtils.writeText creates the res folder if it is missing.
	 */
	public static boolean writeCachedText(String query, String text) {
		if (!trimCache()) {
			return false;
		}
		String fileName = LLUtils.md5(query);
		return FileUtils.writeText(text, new File(DiskCache.cacheDir, fileName));
	}

	public static Bitmap readCachedBitmap(String query) {
		File bitmapFile = new File(DiskCache.cacheDir, LLUtils.md5(query));
		if (!bitmapFile.exists()) {
			return null;
		}
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = false;
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inTempStorage = new byte[12 * 1024];
		return BitmapFactory.decodeFile(bitmapFile.getAbsolutePath(), options);
	}

	public static boolean saveBitmap(String query, Bitmap bitmap) {

		// The folder is created here because trimCache only lists it and never creates it.
		if (!DiskCache.cacheDir.exists() && !DiskCache.cacheDir.mkdirs()) {
			return false;
		}

		if (!trimCache()) {
			return false;
		}

		File bitmapFile = new File(DiskCache.cacheDir, LLUtils.md5(query));

		if (bitmapFile.exists() && !bitmapFile.delete()) {
			return false;
		}

		FileOutputStream out = null;
		try {
			if (!bitmapFile.createNewFile()) {
				return false;
			}
			out = new FileOutputStream(bitmapFile);
			// PNG is lossless, so the quality argument 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return true;
	}

	// keeps the cache directory at or below 10 MB
	private static boolean trimCache() {

		File files[] = DiskCache.cacheDir.listFiles();
		if (files == null) {
			// nothing cached yet
			return true;
		}
		long cacheSize = 0;

		for (File file : files) {
			// Subfolders are removed (File.delete only succeeds on empty ones) and left out of the
			// size total.
			if (file.isDirectory()) {
				file.delete();
				continue;
			}
			cacheSize += file.length();
		}

		// 10485760 bytes is 10 MB. Files are deleted in FileTimeComparator order until the total
		// is at or below that. For example, with 10 MB plus 3000 bytes, deletion stops once the
		// removed files add up to at least 3000 bytes. Running out of files or a failed delete
		// returns false, which aborts the caller's write.
		if (cacheSize > 10485760L) {
			Arrays.sort(files, new FileTimeComparator());

			for (int i = 0; 10485760L < cacheSize; ++i) {
				if (i >= files.length) {
					return false;
				}
				File file = files[i];
				long len = file.length();
				if (!file.delete()) {
					return false;
				}
				cacheSize -= len;
			}
		}

		return true;
	}
}
