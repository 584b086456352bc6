package com.yy.util.text;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 账号、密码输入过滤：只允许可见的ASCII字符（字母、数字、符号），空格和中文等被丢弃
 */
public class InputCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean allowed = c > ' ' && c < 127;
            if (!allowed) {
                if (sb == null) {
                    sb = new StringBuilder(source.subSequence(start, i));
                }
            } else if (sb != null) {
                sb.append(c);
            }
        }
        // null表示全部保留
        return sb == null ? null : sb;
    }
}
