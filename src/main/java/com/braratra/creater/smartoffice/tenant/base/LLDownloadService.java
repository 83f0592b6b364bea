/*
 * Downloads a newer APK and hands it to the system installer, reporting progress on the way. An
 * intent with the APK action and a serializable LLClientVersion starts a GET through the inherited
 * ApiClient under request id 4001, with the version object attached as request data. Progress
 * callbacks for that id become local broadcasts. Success broadcasts 100, checks that the file's
 * signers match the installed app, then opens the installer or deletes the file. Errors show a
 * toast. The service stops itself after success or error.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;

import com.braratra.creater.smartoffice.tenant.data.vo.LLClientVersion;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 下载最新apk文件
 */
public class LLDownloadService extends LLServiceBase {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Service's default start mode is sticky, so the system may restart the service with a
        // null intent. That case is passed straight through without any action check.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        if ("com.braratra.creater.smartoffice.tenant.DOWNLOAD_NEW_APK_ACTION".equals(intent.getAction())) {
            handleDownloadApk(intent);
        } else if ("com.braratra.creater.smartoffice.tenant.DOWNLOAD_NEW_CONFIG_RESOURCE_ACTION".equals(intent.getAction())) {
            downloadConfigResource();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadConfigResource() {
    }

    /**
     * 下载新的apk
     */
    private void handleDownloadApk(Intent intent) {
        LLClientVersion newVersionInfo = (LLClientVersion) intent.getSerializableExtra("newVersionInfo");
        String url = newVersionInfo.getUrl();

        // The same path is rebuilt from the same version object in installApk, so the download
        // target and the file that is checked and installed always agree.
        String targetApkFilePath = buildApkPath(newVersionInfo);

        // Attaching newVersionInfo as request data lets onRequestSuccess recover it from
        // request.getData() without keeping a field.
        getRequestHandler().upload(new ApiRequest(4001, newVersionInfo), false, url,
                targetApkFilePath, "GET");
    }

    private String buildApkPath(LLClientVersion newVersionInfo) {
        // For a package name "p" and version name "2.1", this builds getApksDir() + "2.1/" +
        // "p-2.1.apk". Each version gets its own subdirectory.
        String targetApkFileName = getPackageName() + "-" + newVersionInfo.getName() + ".apk";
        String apkInstallDirPath = LLUtils.getApksDir() + newVersionInfo.getName() + File.separator;

        return apkInstallDirPath + targetApkFileName;
    }

    @Override
    protected void onRequestProgress(ApiRequest request, int progress) {
        super.onRequestProgress(request, progress);

        // Only id 4001 is this service's download, so progress for any other request is ignored
        // here.
        if (request.getRequestId() == 4001) {
            Logger.verbose(getClass().getSimpleName(), "downloading : " + String.valueOf(progress));
            sendProgressBroadcast(progress);
        }
    }

    private void sendProgressBroadcast(int percent) {
        Intent intent = new Intent();
        intent.setAction("com.braratra.creater.smartoffice.tenant.ACTION_UPGRADER_PROGRESS");
        intent.putExtra("downloadProgress", percent);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void installApk(LLClientVersion newVersionInfo) {
        File apkFile = new File(buildApkPath(newVersionInfo));
        // A file that fails the signer check is deleted, so it is not left in the APK directory,
        // and no installer is opened.
        if (!hasSameSigner(apkFile)) {
            apkFile.delete();
            return;
        }
        openInstaller(apkFile);
    }

    private boolean hasSameSigner(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
            // Rejects an archive that cannot be parsed, has no signatures, or declares a different
            // package name than this app.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Both signature arrays are compared as sets, so their order does not matter. The
            // lookup of the installed package throwing NameNotFoundException also yields false.
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void openInstaller(File result) {
        final Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the activity is started from a Service context, which has no
        // task of its own.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri = null;
        // 适配7.0及以上系统
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            apkUri = FileProvider.getUriForFile(LLApplication.getContext(), "com.braratra.creater.smartoffice.tenant.provider", result);
        } else {
            apkUri = Uri.fromFile(result);
        }
        i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(i);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String responseText) {
        super.onRequestSuccess(request, responseText);

        if (request.getRequestId() == 4001) {
            LLClientVersion newVersionInfo = (LLClientVersion) request.getData();
            // Progress callbacks may stop below 100, so completion is broadcast explicitly before
            // installing.
            sendProgressBroadcast(100);
            installApk(newVersionInfo);
            stopSelf();
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String statusCode, String errorMessage, String result) {
        super.onRequestError(request, statusCode, errorMessage, result);

        if (request.getRequestId() == 4001) {
            // The error callback also stops the service, so a failed download does not leave it
            // running.
            showToast(errorMessage);
            stopSelf();
        }
    }


}
