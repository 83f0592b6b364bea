/*
 * Builds the app's log, download and crash directory paths once, at class load, from
 * LLUtils.getAppDataRoot(0).
 */
package com.braratra.creater.smartoffice.tenant.utils;

/**
 * 用于保存APP的一些文件路径
 *
 */
public class StoragePaths {
    public static final String LOG_DIR = LLUtils.getAppDataRoot(0) + "log/";
    public static final String DOWNLOAD_DIR = LLUtils.getAppDataRoot(0) + "download/";
    public static final String CRASH_DIR = LOG_DIR + "crash/";
}
