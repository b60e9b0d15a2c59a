/*
 * Launch activity that shows MineFrag_DZ006 in the window's content view.
 */
package com.zennerel.client.mvp.ui.aty;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.zennerel.client.mvp.ui.frag.MineFrag_DZ006;

/**
 * 启动页：显示我的Tab
 */
public class MainAty extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the restored fragment is reused; adding another would stack a copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, MineFrag_DZ006.newInstance()).commit();
        }
    }
}
