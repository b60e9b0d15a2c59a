/*
 * Broadcast receiver that checks incoming intents for the login-exception action. It keeps no
 * state and ignores null intents and every other action.
 */
package com.zennerel.client.netwrok.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Login status receiver
 **/
public class LoginStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if ("com.zennerel.android.jlfcq.action.loginException".equals(intent.getAction())) {
                
            }
        }
    }
}
