/*
 * An InputFilter for an amount field. It allows digits and a single dot, rejects a leading dot,
 * caps the value at MAX_VALUE and keeps at most PONTINT_LENGTH decimals. Returning null accepts
 * the typed text. Returning "" drops it, and returning the selected part of dest keeps the
 * existing text unchanged.
 */
package com.misara.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 创建界面输入过滤
 */

public class CreAddInputFilter implements InputFilter {
    // 其中source为要输入的字符,
    // dest是原来的内容, destStart为选择起始位置 destEnd为终止位置(类似选中)
    //两位小数
    public static final int PONTINT_LENGTH = 2;

    /**
     * Upper bound on the parsed value. For example, "999999" followed by "9" parses to 9999999,
     * which exceeds it, so the keystroke is refused.
     */
    public static final double MAX_VALUE = 999999.99;

    private Context mContext;
    Pattern digitPattern;

    public CreAddInputFilter() {

        // matches() is applied to the whole inserted text, so a paste that mixes digits and other
        // characters is rejected as a unit.
        digitPattern = Pattern.compile("[0-9]*"); // 数字
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
        String oldText = dest.toString();
        System.out.println(oldText);
        System.out.println(source.toString());
        Log.e("km", source.toString());
        // Deletions arrive as an empty source and are always let through.
        if ("".equals(source.toString())) { //如果是删除，就返回返回继续删除
            return null;
        }
        //检验是否是数字
        Matcher matcher = digitPattern.matcher(source);
        if (oldText.contains(".")) { //如果已经输入了小数点
            if (!matcher.matches()) {
                return "";
            }
        } else {
            if (!matcher.matches() && !".".equals(source.toString())) {
                return "";
            }
        }

        //保证小数点位置，
        if (TextUtils.isEmpty(oldText) && ".".equals(source.toString())) {
            return "";
        }
        //判断大小
        if (!source.toString().equals("")) {
            // The value is computed as if source were appended at the end, even when the cursor is
            // elsewhere. For example, old "12" with "." gives 12.0.
            double newdouble = Double.parseDouble(oldText + source.toString());
            if (newdouble > MAX_VALUE) {
                return dest.subSequence(destStart, destEnd);

            } else if (newdouble == MAX_VALUE && source.toString().equals(".")) {
                return dest.subSequence(destStart, destEnd);
            }
        }
        // 保证小数点后面只有2位数字

        if (oldText.contains(".")) {
            int dotLength = oldText.indexOf(".");
            // Counts the dot and the decimals left after the selection is replaced. E.g. "12.34"
            // with the cursor after the dot gives 5-2-0=3 > 2, so input is rejected.
            int length = oldText.length() - dotLength - (destEnd - destStart);
            // Only input placed after the dot is limited. Digits typed before the dot pass this
            // check.
            if (destStart > dotLength && length > PONTINT_LENGTH) {//只能保留两位小数
                return dest.subSequence(destStart, destEnd);
            }
        }
        // 如果符合上面规则，则返回 null，用户输入的字符替换用户选择的字符
        return null;
    }
}
