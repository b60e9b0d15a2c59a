/*
 * Sends and receives the app's login-state broadcasts under a shared permission string, then
 * passes login-success and logout events to a LoginListener. registerLoginReceiver subscribes a
 * new receiver to four login actions and returns it, and the caller must later unregister it. The
 * send helpers put the action and optional extras on an Intent and broadcast it under the same
 * permission. In onReceive, only the success and logout actions reach the listener, and the cancel
 * and failure actions are matched with no further work.
 */
package com.zennerel.client.netwrok.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.zennerel.client.netwrok.listener.LoginListener;

/**
 * 登录结果广播接收者
 */
public class LoginResultReceiver extends BroadcastReceiver {
    // signature permission: only this app may send or receive the login broadcasts
    private static final String PERMISSION = "com.zennerel.android.jlfcq.permission.LOGIN";
    /**
     * This may be null. onReceive checks it before each callback.
     */
    private LoginListener listener;

    public LoginResultReceiver(LoginListener listener) {
        this.listener = listener;
    }


    /**
     * 注册登录广播接收者
     */
    public static BroadcastReceiver registerLoginReceiver(Context context, LoginListener listener) {

        LoginResultReceiver receiver = new LoginResultReceiver(listener);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zennerel.android.jlfcq.action.loginSuccess");
        filter.addAction("com.zennerel.android.jlfcq.action.loginCancel");
        filter.addAction("com.zennerel.android.jlfcq.action.loginFailure");
        filter.addAction("com.zennerel.android.jlfcq.action.logout");
        // The permission argument means only senders holding PERMISSION are delivered to this
        // receiver. The returned receiver must be passed to unregisterReceiver by whoever called
        // this.
        context.registerReceiver(receiver, filter, PERMISSION, null);

        return receiver;
    }

    /**
     * send登录的广播
     */
    public static void sendLoginBroadcast(Context context, String action, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(action);
        // A null bundle sends the bare action with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Only receivers that hold PERMISSION get this broadcast, so it pairs with the
        // registration above.
        context.sendBroadcast(intent, PERMISSION);
    }

    /**
     * 发送退出登录广播
     */
    public static void sendLogoutBroadcast(Context context, Bundle bundle) {
        sendLoginBroadcast(context, "com.zennerel.android.jlfcq.action.logout", bundle);
    }


    /**
     * 发送登录成功广播
     */
    public static void sendLoginSuccessBroadcast(Context context, Bundle bundle) {
        sendLoginBroadcast(context, "com.zennerel.android.jlfcq.action.loginSuccess", bundle);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // The listener gets the whole Intent, so extras put in by sendLoginSuccessBroadcast or
            // sendLogoutBroadcast reach it as they were.
            if ("com.zennerel.android.jlfcq.action.loginSuccess".equals(intent.getAction())) { //登录成功
                if (listener != null) {
                    listener.onLoginSuccess(intent);
                }
            } else if ("com.zennerel.android.jlfcq.action.loginCancel".equals(intent.getAction())) { //登录取消
            } else if ("com.zennerel.android.jlfcq.action.loginFailure".equals(intent.getAction())) { //登录失败
            } else if ("com.zennerel.android.jlfcq.action.logout".equals(intent.getAction())) { //退出登录
                if (listener != null) {
                    listener.onLogout(intent);
                }
            }
        }
    }

}
