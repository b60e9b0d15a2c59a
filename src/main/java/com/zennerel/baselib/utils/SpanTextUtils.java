/*
 * Builds styled text piece by piece: Builder remembers where the last appended piece starts, and
 * setTextSize spans from there to the end.
 */
package com.zennerel.baselib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

public class SpanTextUtils {

    /**
     * 分段拼接文本；样式方法作用于最近一次 append 的片段
     */
    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private int start;

        public Builder append(CharSequence text) {
            start = builder.length();
            builder.append(text);
            return this;
        }

        /** @param size 字号，单位 px */
        public Builder setTextSize(int size) {
            // Example: append("a"), append("bc"), setTextSize(40) spans offsets 1 to 3, sizing
            // only "bc"; the exclusive flags keep later appends outside the span.
            builder.setSpan(new AbsoluteSizeSpan(size), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder build() {
            return builder;
        }
    }
}
