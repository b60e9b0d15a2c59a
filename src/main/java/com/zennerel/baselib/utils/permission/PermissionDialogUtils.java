/*
 * Shows an alert asking to allow installs from unknown sources and routes the positive button to
 * onConfirm and the negative one to onCancel; acting on the choice is left to the Callback.
 */
package com.zennerel.baselib.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class PermissionDialogUtils {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    /**
     * 安装未知来源应用的权限提示框
     */
    public static void showPermissionDialog(Activity activity, final Callback callback) {
        // The dialog stays cancelable, so dismissing it with Back or a tap outside calls neither
        // callback method.
        new AlertDialog.Builder(activity)
                .setMessage("安装新版本需要允许安装未知来源应用")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .show();
    }
}
