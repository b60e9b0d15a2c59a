/*
 * Boots the app against a local backend in a Robolectric sandbox and reports what one chosen entry
 * point shows. System properties steer it: user, password and mobile store a session, start picks
 * the path, and the remaining properties feed the started component's Intent. The update path
 * reports the download requests the service queued. The other paths wait, print the visible texts
 * and save a screenshot.
 */
package com.zennerel.client;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zennerel.client.mvp.ui.aty.BeautyParlorDetailAty;
import com.zennerel.client.mvp.ui.aty.MainAty;
import com.zennerel.client.service.UpdateVersionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start (not part of the test run): the stand-in backend on loopback, an optional session,
 * then -Dstart=main (MainAty), parlor (BeautyParlorDetailAty with -DbpId, -Dinfo) or update
 * (UpdateVersionService with -Durl, -Dversion). Prints the visible texts and writes target/START.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the base URL.
        HttpServer server = BackendServer.start(0);
        TestSupport.useServer("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        String user = System.getProperty("user", "");
        if (!user.isEmpty()) {
            // Formatting a positive BigInteger with %032x keeps leading zeros, so the MD5 is
            // always 32 hex digits; a digest starting with byte 0x0a prints as 0a..., not a....
            byte[] md5 = MessageDigest.getInstance("MD5").digest(System.getProperty("password", "").getBytes("UTF-8"));
            TestSupport.login(user, System.getProperty("mobile", ""), String.format("%032x", new BigInteger(1, md5)));
        }
        String start = System.getProperty("start", "main");
        if ("update".equals(start)) {
            // startCommand(0, 1) delivers the Intent once, with flags 0 and start id 1.
            UpdateVersionService service = Robolectric.buildService(UpdateVersionService.class, new Intent()
                    .putExtra("url", System.getProperty("url")).putExtra("version", System.getProperty("version"))).create().startCommand(0, 1).get();
            ShadowDownloadManager downloads = shadowOf((DownloadManager) service.getSystemService(Context.DOWNLOAD_SERVICE));
            System.out.println("download requests: " + downloads.getRequestCount());
            for (long id = 0; id < downloads.getRequestCount(); id++) {
                System.out.println(shadowOf(downloads.getRequest(id)).getUri() + " -> " + shadowOf(downloads.getRequest(id)).getDestination());
            }
        } else {
            Activity activity = "parlor".equals(start)
                    ? Robolectric.buildActivity(BeautyParlorDetailAty.class, new Intent()
                    .putExtra("bpId", System.getProperty("bpId")).putExtra("info", System.getProperty("info"))).setup().get()
                    : Robolectric.setupActivity(MainAty.class);
            // Pauses for 2 seconds of real time while waitFor keeps idling the main looper, so
            // replies from background requests reach the screen; this stays under waitFor's
            // 10-second limit.
            long until = System.currentTimeMillis() + 2000;
            TestSupport.waitFor(() -> System.currentTimeMillis() > until);
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // The decor view already has a size from setup, and the bitmap copies it; NATIVE
            // graphics mode makes draw render real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The file name follows the start value, so parlor gives target/parlor.png; the target
            // directory must already exist.
            try (FileOutputStream out = new FileOutputStream("target/" + start + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: target/" + start + ".png");
        }
        server.stop(0);
    }

    private static void printTexts(View view) {
        // A hidden or fully transparent view ends the walk for its whole subtree, so no text
        // inside it is printed.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
