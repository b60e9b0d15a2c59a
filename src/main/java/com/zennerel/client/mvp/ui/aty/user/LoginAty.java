/*
 * Activity reached through start, which opens it from an Activity with no extras.
 */
package com.zennerel.client.mvp.ui.aty.user;

import android.app.Activity;
import android.content.Intent;

/**
 * 登录（此程序中只有入口）
 */
public class LoginAty extends Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginAty.class));
    }
}
