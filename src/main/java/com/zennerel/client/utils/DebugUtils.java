/*
 * Tests the debuggable bit of the running app's ApplicationInfo flags; any nonzero masked result
 * means debug.
 */
package com.zennerel.client.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtils {

    /**
     * 应用是否为可调试（debug）包
     */
    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
