/*
 * Activity reached through start, which opens it from a given Activity.
 */
package com.zennerel.client.mvp.ui.aty.mine;

import android.app.Activity;
import android.content.Intent;

/**
 * 我的套餐（此程序中只有入口）
 */
public class MinePackListAty extends Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MinePackListAty.class));
    }
}
