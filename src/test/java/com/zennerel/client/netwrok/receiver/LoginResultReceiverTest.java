/*
 * Registers a listener through LoginResultReceiver and sends success, cancel, failure and logout
 * broadcasts, plus a logout from another package's context. One string comparison then checks
 * which callbacks ran, their order, and that the bundle's extras arrived. Last, it checks that the
 * manifest routes this package's login-exception action to LoginStateReceiver.
 */
package com.zennerel.client.netwrok.receiver;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.zennerel.client.app.MddApp;
import com.zennerel.client.netwrok.listener.LoginListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginResultReceiverTest {

    @Test
    public void listenerGetsLoginSuccessAndLogoutOnly() throws Exception {
        MddApp app = MddApp.getInstance();
        final List<String> got = new ArrayList<>();
        LoginResultReceiver.registerLoginReceiver(app, new LoginListener() {
            @Override
            public void onLoginSuccess(Intent intent) {
                got.add("success:" + intent.getStringExtra("from"));
            }

            @Override
            public void onLogout(Intent intent) {
                got.add("logout:" + intent.getStringExtra("from"));
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("from", "test");
        LoginResultReceiver.sendLoginSuccessBroadcast(app, bundle);
        LoginResultReceiver.sendLoginBroadcast(app, "com.zennerel.android.jlfcq.action.loginCancel", bundle);
        LoginResultReceiver.sendLoginBroadcast(app, "com.zennerel.android.jlfcq.action.loginFailure", bundle);
        LoginResultReceiver.sendLogoutBroadcast(app, bundle);
        // another installed app, without the login permission, is not heard
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(app.getPackageManager()).installPackage(other);
        // If this broadcast were delivered, the list would gain a third entry, logout:null,
        // because this intent carries no from extra.
        app.createPackageContext(other.packageName, 0).sendBroadcast(new Intent("com.zennerel.android.jlfcq.action.logout"));
        // Broadcasts are queued on the main looper here; idling delivers them, and without it the
        // list would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[success:test, logout:test]", got.toString());

        // setPackage limits resolution to this app, so the first match must be the receiver that
        // its own manifest declares.
        Intent exception = new Intent("com.zennerel.android.jlfcq.action.loginException").setPackage(app.getPackageName());
        assertEquals(LoginStateReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(exception, 0).get(0).activityInfo.name);
    }
}
