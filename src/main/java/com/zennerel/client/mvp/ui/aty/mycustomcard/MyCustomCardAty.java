/*
 * Activity reached through start, which opens it from a given Activity with no extras.
 */
package com.zennerel.client.mvp.ui.aty.mycustomcard;

import android.app.Activity;
import android.content.Intent;

/**
 * 我的名片（此程序中只有入口）
 */
public class MyCustomCardAty extends Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyCustomCardAty.class));
    }
}
