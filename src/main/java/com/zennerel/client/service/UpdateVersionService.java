/*
 * Downloads an app update APK through the system DownloadManager and then opens the package
 * installer for it. onStartCommand reads the url and version extras and calls startDownload. That
 * method enqueues a request saving to the app-specific external Downloads folder, under a name
 * that includes a timestamp, and registers a completion receiver. The receiver acts only on the
 * download ID stored by the last enqueue. It stops the service and then installs, using a
 * FileProvider content URI from Android N onward and a file URI below N, after asking for install
 * permission on Android O and later when needed.
 */
package com.zennerel.client.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.zennerel.android.jlfcq.R;
import com.zennerel.baselib.app.AppContext;
import com.zennerel.baselib.utils.permission.PermissionDialogUtils;
import com.zennerel.baselib.utils.StringUtils;

import java.io.File;

/**
 * 版本更新下载服务
 */

public class UpdateVersionService extends Service{
    private String downloadUrl;
    private String versionName;
    DownloadManager downloadManager;
    DownloadCompleteReceiver downloadReceiver;
    /**
     * This holds the ID from the latest enqueue. Completion broadcasts for any other ID are
     * ignored.
     */
    private long downloadId;
    public static String apkFileName;
    private File apkFile;

    private void startDownload() {
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The earlier receiver is dropped before a new one is created, so a repeated start command
        // does not leave two registrations. Because downloadId is also overwritten, the earlier
        // download's completion no longer triggers an install.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = new DownloadCompleteReceiver();
        //创建请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));

        //设置允许Wifi和移动网络下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

        //显示下载界面
        request.setVisibleInDownloadsUi(true);
        // The millisecond timestamp makes each name unique. For example, version "2.13" gives a
        // name containing "_v2.13_" and ending in "_<millis>.apk".
        apkFileName = getString(R.string.app_name) + "_v" + versionName + "_Z_CQJLF001DZ006_" + System.currentTimeMillis() + ".apk";
        apkFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkFileName);
        // This clears any file already at the target path before DownloadManager writes there.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        request.setDestinationUri(Uri.fromFile(apkFile));

        request.setDescription(getString(R.string.app_name) + "更新");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");

        // 设置为可被媒体扫描器找到
        request.allowScanningByMediaScanner();

        // enqueue returns the ID that DownloadCompleteReceiver compares against EXTRA_DOWNLOAD_ID.
        downloadId = downloadManager.enqueue(request);

        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both extras are read on every start, and the new values replace the previous ones.
        downloadUrl = intent.getStringExtra("url");
        versionName = intent.getStringExtra("version");
        // With an empty URL nothing is enqueued and no receiver is registered.
        if (!StringUtils.isEmpty(downloadUrl)) {
            startDownload();
        }
        // With START_NOT_STICKY the system does not restart the service after its process is
        // killed. Any download already enqueued stays with DownloadManager.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long downloadCompleteId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                // This skips completions of other downloads, including one replaced by a later
                // start command. The default of -1 never matches a real ID.
                if (downloadCompleteId != downloadId) {
                    return;
                }
                // stopSelf only asks for the service to end, and onDestroy later unregisters this
                // receiver. The install below still runs within this call.
                stopSelf();
                // DownloadManager returns null here when the download did not succeed. In that
                // case installFromUri does nothing.
                Uri uri = downloadManager.getUriForDownloadedFile(downloadCompleteId);
                installFromUri(context, uri);
            }
        }

        private void installFromUri(final Context context, Uri uri) {
            if (uri != null) {
                //8.0+ 权限判断
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O, installing an APK needs the app to be allowed to request
                    // package installs. Without that, the user is asked through a dialog.
                    boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                    if (haveInstallPermission) {
                        installApk(context);
                    } else {
                        // The dialog is shown on whatever activity AppContext reports as current.
                        // Confirm tries the install, and cancel does nothing.
                        PermissionDialogUtils.showPermissionDialog(AppContext.getInstance().getCurrentActivity(), new PermissionDialogUtils.Callback() {
                            @Override
                            public void onConfirm() {
                                installApk(context);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                } else {
                    // From Android N, a file URI passed to another app throws
                    // FileUriExposedException, so installApk uses a FileProvider content URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        installApk(context);
                    } else {
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // This uses the apkFile path instead of the URI returned by
                        // DownloadManager.
                        installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                        startActivity(installIntent);
                    }
                }
             }
        }
    }

    private void installApk(Context context) {
        // The authority must match the FileProvider declared in the manifest, and apkFile must lie
        // in a path that provider exposes.
        Uri apkUri = FileProvider.getUriForFile(context, "com.zennerel.android.jlfcq.FileProvider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This grants the installer read access to the content URI. Without it, the installer
        // cannot open the APK.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
