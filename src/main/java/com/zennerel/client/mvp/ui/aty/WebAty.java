/*
 * Activity reached through start, which opens it from an attached fragment with the page address
 * in the "url" extra.
 */
package com.zennerel.client.mvp.ui.aty;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 网页（此程序中只有入口）
 */
public class WebAty extends Activity {

    public static void start(Fragment fragment, String url) {
        fragment.startActivity(new Intent(fragment.getActivity(), WebAty.class).putExtra("url", url));
    }
}
