/*
 * Loads an HTML string into a WebView with no base URL, as UTF-8.
 */
package com.zennerel.baselib.utils.web;

import android.webkit.WebView;

public class WebViewUtils {

    /**
     * 加载富文本 HTML
     */
    public static void loadHtml(WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
