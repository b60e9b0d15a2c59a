/*
 * Application class that extends AppContext, adds a console log adapter at startup and reports
 * screen size in pixels.
 */
package com.zennerel.client.app;

import android.util.DisplayMetrics;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zennerel.baselib.app.AppContext;

public class MddApp extends AppContext {

    public static MddApp getInstance() {
        return (MddApp) AppContext.getInstance();
    }

    @Override
    public void onCreate() {
        // Runs first so the shared instance and lifecycle tracking exist before anything else.
        super.onCreate();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * 屏幕宽/高，如 "1080/1920"
     */
    public String getDeviceRatio() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels + "/" + dm.heightPixels;
    }
}
