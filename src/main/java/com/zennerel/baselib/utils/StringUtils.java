/*
 * Null-or-empty text check and a TextView setter with a fallback.
 */
package com.zennerel.baselib.utils;

import android.widget.TextView;

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 设置文本，text 为空时显示 defaultText
     */
    public static void setText(TextView textView, String text, String defaultText) {
        // A string of spaces is not empty, so it is shown instead of defaultText.
        textView.setText(isEmpty(text) ? defaultText : text);
    }
}
