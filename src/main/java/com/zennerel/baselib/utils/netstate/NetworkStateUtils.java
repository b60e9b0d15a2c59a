/*
 * Reports the current connection as a ConnectivityManager.TYPE_* value, or NETWORK_NONE when there
 * is no connected active network, and maps such values to display labels.
 */
package com.zennerel.baselib.utils.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStateUtils {
    /**
     * -1 matches neither TYPE_* constant used here (TYPE_MOBILE is 0, TYPE_WIFI is 1), so the
     * switch can tell it apart.
     */
    public static final int NETWORK_NONE = -1;

    /**
     * 当前网络类型：ConnectivityManager.TYPE_*，无连接时为 NETWORK_NONE
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? NETWORK_NONE : info.getType();
    }

    public static String getNetworkTypeName(int type) {
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "移动网络";
            case NETWORK_NONE:
                return "无网络";
            default:
                return "其他";
        }
    }
}
