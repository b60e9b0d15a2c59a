package com.zennerel.client;

import android.content.Context;
import android.os.Looper;

import com.zennerel.client.app.MddApp;
import com.zennerel.client.netwrok.ApiClient;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests and the start. */
public class TestSupport {

    /** Stores a session as the login page does. */
    public static void login(String userId, String mobile, String md5Password) {
        // apply() updates the in-memory preferences at once, so code that reads the session right
        // after sees it.
        MddApp.getInstance().getSharedPreferences("user_session", Context.MODE_PRIVATE).edit()
                .putString("userId", userId).putString("userMobile", mobile).putString("userMD5Password", md5Password).apply();
    }

    /** Points api.url at a server; the services cached by an earlier test in this sandbox are dropped. */
    public static void useServer(String url) throws Exception {
        // Read when the API services are built, so it must be set before they are first used.
        System.setProperty("api.url", url);
        // Nulling these static fields forces a rebuild with the new URL. The names must match
        // ApiClient's fields, or getDeclaredField throws.
        for (String name : new String[]{"mainApi", "altApi"}) {
            Field field = ApiClient.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds (background Rx work delivered on the main thread). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before the first idle, so one that already holds returns
        // without running the looper.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // The sleep gives background threads time to post their results, and idle() then runs
            // them on the main thread.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
