/*
 * Reads the signed-in user's id, phone and password fields from the "user_session" preferences,
 * returning "" for absent keys.
 */
package com.zennerel.client.mvp.ui.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zennerel.baselib.app.AppContext;

/**
 * 当前用户会话：读取登录页保存在 SharedPreferences "user_session" 中的用户信息，未登录时为 ""
 */
public class UserSession {

    private static String get(String key) {
        // Preferences are opened on every call through AppContext, so the Application must already
        // be created.
        SharedPreferences sp = AppContext.getInstance().getSharedPreferences("user_session", Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static String getUserId() {
        return get("userId");
    }

    public static String getUserMobile() {
        return get("userMobile");
    }

    public static String getUserPassword() {
        return get("userMD5Password");
    }

    public static boolean isLogin() {
        // Logged in means a non-empty stored user id.
        return !TextUtils.isEmpty(getUserId());
    }
}
