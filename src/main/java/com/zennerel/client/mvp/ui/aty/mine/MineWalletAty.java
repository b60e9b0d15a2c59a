/*
 * Activity reached through start, which opens it from a given Activity.
 */
package com.zennerel.client.mvp.ui.aty.mine;

import android.app.Activity;
import android.content.Intent;

/**
 * 我的钱包（此程序中只有入口）
 */
public class MineWalletAty extends Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MineWalletAty.class));
    }
}
