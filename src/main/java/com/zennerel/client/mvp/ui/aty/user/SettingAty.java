/*
 * Activity reached through start, which passes three bundles as extras and opens it for a result.
 */
package com.zennerel.client.mvp.ui.aty.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 设置（此程序中只有入口）
 */
public class SettingAty extends Activity {

    public static void start(Activity activity, Bundle params, Bundle options, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, SettingAty.class)
                .putExtra("params", params)
                .putExtra("options", options)
                .putExtra("extras", extras);
        // The result returns to the activity's onActivityResult under requestCode; a negative code
        // asks for no result.
        activity.startActivityForResult(intent, requestCode);
    }
}
