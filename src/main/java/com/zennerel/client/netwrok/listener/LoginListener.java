/*
 * Callbacks for login and logout events, each receiving the broadcast Intent.
 */
package com.zennerel.client.netwrok.listener;

import android.content.Intent;

/**
 * 登录结果监听，由 LoginResultReceiver 回调
 */
public interface LoginListener {

    void onLoginSuccess(Intent intent);

    void onLogout(Intent intent);
}
