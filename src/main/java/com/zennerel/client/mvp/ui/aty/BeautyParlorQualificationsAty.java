/*
 * Activity reached through start, which opens it with the parlor id in the "bpId" extra.
 */
package com.zennerel.client.mvp.ui.aty;

import android.app.Activity;
import android.content.Intent;

/**
 * 门店资质（此程序中只有入口）
 */
public class BeautyParlorQualificationsAty extends Activity {

    public static void start(Activity activity, String bpId) {
        activity.startActivity(new Intent(activity, BeautyParlorQualificationsAty.class).putExtra("bpId", bpId));
    }
}
