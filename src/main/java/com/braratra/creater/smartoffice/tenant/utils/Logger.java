/*
 * Provides leveled logging calls and a crash-log writer. Every level and tag overload ends in
 * print, whose body is empty, so only writeCrashLog produces output. writeCrashLog asks
 * prepareLogFile for the current crash file and then appends a plain-text report of the exception.
 * prepareLogFile rolls to a new timestamped file once the current one reaches 2 MB, pruning the
 * folder to five files before adding one. The chosen files live in static fields read and replaced
 * under the class lock.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class Logger {

	private static File currentLogFile = null;
	/**
	 * Crash file that writeCrashLog appends to; it is null until the first prepareLogFile(1) and
	 * replaced once it reaches 2 MB.
	 */
	private static File currentCrashFile = null;

	public static final void debug(String tag, String msg) {
		print(android.util.Log.DEBUG, tag, msg, null);
	}

	public static final void verbose(String tag, String msg) {
		print(android.util.Log.VERBOSE, tag, msg, null);
	}

	public static final void info(String tag, String msg) {
		print(android.util.Log.INFO, tag, msg, null);
	}

	public static final void error(String tag, String msg) {
		print(android.util.Log.ERROR, tag, msg, null);
	}

	public static final void warn(String tag, String msg) {
		print(android.util.Log.WARN, tag, msg, null);
	}

	public static final void debug(String tag, String msg, Throwable tr) {
		print(android.util.Log.DEBUG, tag, msg, tr);
	}

	public static final void debug(String tag, Throwable tr) {
		print(android.util.Log.DEBUG, tag, "", tr);
	}

	public static final void verbose(String tag, String msg, Throwable tr) {
		print(android.util.Log.VERBOSE, tag, msg, tr);
	}

	public static final void info(String tag, String msg, Throwable tr) {
		print(android.util.Log.INFO, tag, msg, tr);
	}

	public static final void error(String tag, String msg, Throwable tr) {
		print(android.util.Log.ERROR, tag, msg, tr);
	}

	public static final void warn(String tag, String msg, Throwable tr) {
		print(android.util.Log.WARN, tag, msg, tr);
	}

	// default tag
	public static final void debug(String msg) {
		// The default-tag overloads all use the tag "ll".
		debug("ll", msg, null);
	}

	// default tag
	public static final void verbose(String msg) {
		verbose("ll", msg, null);
	}

	// default tag
	public static final void info(String msg) {
		info("ll", msg, null);
	}

	// default tag
	public static final void error(String msg) {
		error("ll", msg, null);
	}

	// default tag
	public static final void error(String msg, Throwable tr) {
		error("ll", msg, tr);
	}

	// default tag
	public static final void warn(String msg, Throwable tr) {
		warn("ll", msg, tr);
	}

	// write crash log to file
	public static void writeCrashLog(Throwable ex) {

		FileOutputStream fos = null;

		try {

			// Returns without writing when no crash folder or file could be made.
			if (!prepareLogFile(1)) {
				return;
			}

			String crashLog = "";

			// 先获取时间戳
			String timeStamp = LLUtils.formatCurrentTime("yyyyMMdd-HH:mm:ss");
			// 添加到异常日志首行
			crashLog += timeStamp + "\r\n";

			// A null exception still records the timestamp line.
			if (ex != null) {
				// 获取异常类
				crashLog += ex.getClass().getName() + "(" + ex.getMessage()
						+ ")\n";
				// 获取异常栈
				StackTraceElement[] stes = ex.getStackTrace();
				for (StackTraceElement ste : stes) {
					String className = ste.getClassName();
					String methodName = ste.getMethodName();
					int lineNumber = ste.getLineNumber();
					crashLog += className + ":" + methodName + "(" + lineNumber
							+ ") \n";
				}

				// 获取cause
				Throwable ex1 = ex.getCause();
				// Only the first cause is written; deeper causes in the chain are left out.
				if (ex1 != null) {
					crashLog += "Caused by:\r\n";
					crashLog += ex1.getClass().getName() + "("
							+ ex1.getMessage() + ")\n";
					StackTraceElement[] ste1s = ex1.getStackTrace();
					for (StackTraceElement ste : ste1s) {
						String className = ste.getClassName();
						String methodName = ste.getMethodName();
						int lineNumber = ste.getLineNumber();
						crashLog += className + ":" + methodName + "("
								+ lineNumber + ") \n";
					}
				}
			}

			// This is the same lock as the synchronized prepareLogFile, so a rollover cannot swap
			// currentCrashFile during the write. Append mode adds to the existing file.
			synchronized (Logger.class) {
				fos = new FileOutputStream(currentCrashFile, true);
				fos.write(crashLog.getBytes("UTF-8"));
			}

		} catch (IOException ex1) {
			ex1.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static synchronized boolean prepareLogFile(int logLevel)
			throws IOException {

		File currentFile = null;
		String logFolderName = "";

		// Level 0 selects the ordinary log folder and field; any other value selects the crash
		// ones.
		if (logLevel == 0) {
			currentFile = currentLogFile;
			logFolderName = StoragePaths.LOG_DIR;
		} else {
			currentFile = currentCrashFile;
			logFolderName = StoragePaths.CRASH_DIR;
		}

		// 2 * 1024 * 1024 is 2097152 bytes; below that the current file is kept without touching
		// the folder.
		if (currentFile == null || 2 * 1024 * 1024 <= currentFile.length()) {

			// the current file is missing or full, pick or create another one
			currentFile = null;

			File logFolder = new File(logFolderName);
			if (!logFolder.exists() && !logFolder.mkdirs()) {
				return false;
			}

			File[] files = logFolder.listFiles();
			if (files == null) {
				return false;
			}

			ArrayList<File> list = new ArrayList<File>();
			for (File file : files) {
				if (!file.isDirectory()) {
					list.add(file);
				}
			}
			files = list.toArray(new File[list.size()]);
			if (files != null && files.length != 0) {

				// Descending name order puts the newest timestamped file at index 0 and the oldest
				// at the end.
				Arrays.sort(files, new FileNameComparator());

				// With more than five files the extras are deleted from the end, e.g. seven files
				// lose indexes 6 and 5. No existing file is reused in that case, so a fresh one is
				// created below.
				if (5 < files.length) {
					int delFiles = files.length - 5;
					for (int i = 0; i < delFiles; ++i) {
						files[(files.length - 1) - i].delete();
					}
				} else {
					// With five or fewer files, the newest is reused only if it is still under 2
					// MB.
					File lastest = files[0];
					if (2 * 1024 * 1024 > lastest.length()) {
						currentFile = lastest;
					}
				}
			}

			if (currentFile == null) {

				String timeStamp = LLUtils
						.formatCurrentTime("yyyyMMdd_HHmmss");

				if (logLevel == 0) {
					// Names end in a yyyyMMdd_HHmmss timestamp, so name order matches creation
					// order for FileNameComparator.
					currentFile = new File(logFolder, "ll_log_" + timeStamp);
					currentFile.createNewFile();

				} else if (1 == logLevel) {
					currentFile = new File(logFolder, "ll_crash_" + timeStamp);
					currentFile.createNewFile();
				}
			}
		}

		// Reached when logLevel is neither 0 nor 1 and no existing file was reused.
		if (currentFile == null) {
			return false;
		}

		if (logLevel == 0) {
			currentLogFile = currentFile;

		} else {
			currentCrashFile = currentFile;
		}

		return true;
	}

	// logging output is disabled
	private static final void print(int priority, String tag, String msg,
			Throwable tr) {
	}
}
