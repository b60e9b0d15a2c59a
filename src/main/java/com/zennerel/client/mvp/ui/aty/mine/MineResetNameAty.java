/*
 * Activity reached through start, which opens it from a fragment that must be attached to its
 * Activity.
 */
package com.zennerel.client.mvp.ui.aty.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 修改昵称（此程序中只有入口）
 */
public class MineResetNameAty extends Activity {

    public static void start(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), MineResetNameAty.class));
    }
}
