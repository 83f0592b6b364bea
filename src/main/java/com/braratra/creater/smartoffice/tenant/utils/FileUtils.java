/*
 * Static helpers for UTF-8 text files, directory sizes, size formatting and recursive deletion.
 * Writing goes from writeText to writeStream to prepareFile, which creates missing parent folders
 * and replaces any existing file with an empty one before the content is copied. Reading decodes a
 * whole stream into one string. Failures are reported as false or 0 with a printed stack trace,
 * except in readText, which rethrows.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileUtils {

	public static String readText(File inFile) throws IOException {
		// Throws FileNotFoundException when the file is absent, so a missing cached file surfaces
		// in DiskCache.readCachedText as an exception.
		return readText(new FileInputStream(inFile));
	}

	public static String readText(InputStream inStream) throws IOException {

		String outString = null;
		StringWriter writer = new StringWriter();

		InputStreamReader reader = null;

		try {
			char[] buffer = new char[1024];
			int n = 0;
			// Chunks of 1024 chars are appended until read returns -1; closing the reader in
			// finally also closes the caller's stream.
			reader = new InputStreamReader(inStream, "UTF-8");
			while (-1 != (n = reader.read(buffer))) {
				writer.write(buffer, 0, n);
			}
			outString = writer.toString();
		} catch (IOException ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			if (null != reader) {
				reader.close();
			}
			writer.close();
		}

		return outString;
	}

	public static boolean writeText(String source, File outFile) {
		try {
			// The text is encoded to UTF-8 bytes and decoded again by writeStream, so the file
			// holds the same characters.
			return writeStream(new ByteArrayInputStream(
					source.getBytes("UTF-8")), outFile);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean writeStream(InputStream is, File outFile) {

		// creates the file
		if (!prepareFile(outFile)) {
			return false;
		}

		// On a copy error the file stays in place with whatever was written so far, and false is
		// returned.
		boolean done = true;

		InputStreamReader reader = null;
		OutputStreamWriter writer = null;

		try {
			reader = new InputStreamReader(is, "UTF-8");
			writer = new OutputStreamWriter(new FileOutputStream(outFile),
					"UTF-8");
			int n = 0;
			char[] buffer = new char[1024];
			while (-1 != (n = reader.read(buffer))) {
				writer.write(buffer, 0, n);
			}
			writer.flush();
		} catch (IOException ex) {
			ex.printStackTrace();
			done = false;
		} finally {
			if (null != writer) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (null != reader) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return done;
	}

	private static boolean prepareFile(File file) {
		File parent = file.getParentFile();
		if (null != parent && !parent.exists()) {
			if (!parent.mkdirs()) {
				return false;
			}
		}
		// Deleting first matters because createNewFile returns false when the file already exists.
		if (file.exists()) {
			if (!file.delete()) {
				return false;
			}
		}
		try {
			return file.createNewFile();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public static long getSize(File dir) {
		if (dir == null)
			return 0;
		long dirSize = 0;
		try {
			File[] files = dir.listFiles();
			// listFiles returns null for a non-directory or unreadable folder, which counts as
			// size 0; subfolders add their own recursive totals.
			if (files != null && files.length > 0) {
				for (File file : dir.listFiles()) {
					if (file.isFile()) {
						dirSize += file.length();
					} else {
						dirSize += getSize(file);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dirSize;
	}

	// type: 1 bytes, 2 KB, 3 MB, 4 GB
	public static double formatSize(long size, int type) {

		// US symbols force '.' as the decimal separator, so Double.valueOf can parse the formatted
		// string in any locale. For example, 1536 bytes with type 2 formats as "1.50" and returns
		// 1.5; an unknown type returns 0.
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		double returnValue = 0;
		switch (type) {

		case 1:
			returnValue = Double.valueOf(df.format((double) size));
			break;

		case 2:
			returnValue = Double.valueOf(df.format((double) size / 1024));
			break;

		case 3:
			returnValue = Double
					.valueOf(df.format((double) size / (1024 * 1024)));
			break;

		case 4:
			// 1024 * 1024 * 1024 is 1073741824, which still fits in an int.
			returnValue = Double.valueOf(df.format((double) size
					/ (1024 * 1024 * 1024)));
			break;
		}
		return returnValue;
	}

	/**
	 * Children are removed depth-first before their folder, since File.delete fails on a non-empty
	 * directory; errors are printed and ignored.
	 */
	public static void deleteRecursively(File file) {
		try {
			if (file.isFile()) {
				file.delete();
				return;
			}
			if (file.isDirectory()) {
				File[] childFiles = file.listFiles();
				if (childFiles == null || childFiles.length == 0) {
					file.delete();
					return;
				}
				for (File childFile : childFiles) {
					deleteRecursively(childFile);
				}
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
