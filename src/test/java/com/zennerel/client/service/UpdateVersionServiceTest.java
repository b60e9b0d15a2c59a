/*
 * Drives UpdateVersionService through the shadow DownloadManager. A start with url and version
 * extras must enqueue one request into the app's external Downloads folder under a versioned apk
 * name. A successful completion broadcast must then start the install at once through a content
 * URI when installs are allowed, or otherwise show a dialog whose positive button starts it. A
 * start without a url enqueues nothing.
 */
package com.zennerel.client.service;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.zennerel.android.jlfcq.R;
import com.zennerel.client.app.MddApp;
import com.zennerel.client.mvp.ui.aty.MainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateVersionServiceTest {
    private final MddApp app = MddApp.getInstance();
    /**
     * The shadow keeps every enqueued request, numbered from 0 in order, so the first start is
     * request 0 and the second is request 1.
     */
    private final ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));

    private ServiceController<UpdateVersionService> start(String url) {
        // The version given here, 2.13.0, is what the file-name check expects after _v.
        return Robolectric.buildService(UpdateVersionService.class,
                new Intent().putExtra("url", url).putExtra("version", "2.13.0")).create().startCommand(0, 1);
    }

    /** Marks the download done and broadcasts its completion; gives the activity the app starts next. */
    private Intent complete(long id) {
        // The status is set first, so a lookup of this id while the broadcast is handled finds the
        // download finished.
        shadowOf(downloads.getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void downloadsNamedApkThenInstallsThroughFileProviderOrAfterDialog() {
        ServiceController<UpdateVersionService> service = start("http://127.0.0.1/app.apk");
        File destination = new File(shadowOf(downloads.getRequest(0)).getDestination().getPath());
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), destination.getParentFile());
        assertTrue(destination.getName(), destination.getName().matches(app.getString(R.string.app_name) + "_v2\\.13\\.0_Z_CQJLF001DZ006_\\d+\\.apk"));

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        Intent install = complete(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The expected URI ends in the same file name the download got, so the install opens the
        // downloaded file.
        assertEquals("content://com.zennerel.android.jlfcq.FileProvider/download/" + destination.getName(), install.getDataString());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // without the install permission, the dialog on the current activity asks first
        Robolectric.setupActivity(MainAty.class);
        start("http://127.0.0.1/app.apk");
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        // Null here: with installs not allowed, nothing starts until the dialog is answered.
        assertNull(complete(1));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

    @Test
    public void noUrlNoDownload() {
        start(null);
        assertEquals(0, downloads.getRequestCount());
    }
}
