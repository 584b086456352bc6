package com.yy.util.text;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {
    /**
     * 文字中的标签：#标签#
     */
    private static final Pattern LABEL_PATTERN = Pattern.compile("#([^#\\s]+)#");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * null、空串或只有空白
     */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * null、空串、空白或"null"
     */
    public static boolean isNullOrEmpty(String str) {
        return isBlank(str) || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEqual(String a, String b) {
        return isEquals(a, b);
    }

    /**
     * 字符串的MD5（小写十六进制）
     */
    public static String toHash(String str) {
        if (str == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(str.hashCode());
        } catch (java.io.UnsupportedEncodingException e) {
            return String.valueOf(str.hashCode());
        }
    }

    /**
     * 把text中第一次出现的target标为指定颜色（和字号）
     *
     * @param context  textSize大于0时用于把sp转为像素，可为null（按像素）
     * @param textSize 字号(sp)，小于等于0时不改字号
     */
    public static CharSequence highlight(String text, Context context, String target, float textSize, int color) {
        if (isEmpty(text)) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        int start = isEmpty(target) ? -1 : text.indexOf(target);
        if (start >= 0) {
            int end = start + target.length();
            span.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (textSize > 0) {
                int size = context == null ? (int) textSize : (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics());
                span.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    public static CharSequence applyHighlight(String text, Context context, String target, float textSize, int color) {
        return highlight(text, context, target, textSize, color);
    }

    /**
     * 取出文字中的标签（#标签#），没有时返回空列表
     */
    public static ArrayList<String> parseLabels(String text) {
        ArrayList<String> labels = new ArrayList<String>();
        if (isEmpty(text)) {
            return labels;
        }
        Matcher matcher = LABEL_PATTERN.matcher(text);
        while (matcher.find()) {
            labels.add(matcher.group(1));
        }
        return labels;
    }
}
