/*
 * Application base that stores itself in a static field and tracks the most recently resumed
 * Activity. Both are set by callbacks, so getInstance is null until onCreate runs and
 * getCurrentActivity is null until the first resume.
 */
package com.zennerel.baselib.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 基础Application：保存实例，并记录当前显示（已resume）的Activity
 */
public class AppContext extends Application implements Application.ActivityLifecycleCallbacks {
    private static AppContext instance;
    private Activity currentActivity;

    public static AppContext getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // When a newer screen finishes back to an older one, the older one resumes before the
        // newer one is destroyed, so this check keeps the just-resumed Activity.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
