/*
 * Static string checks used for input validation and length counting. Each regex is compiled on
 * every call. Chinese detection uses the range U+4E00 to U+9FA5, shared by countChinese, lenth,
 * isChinese and isLeagalUserName. The bank card check uses the Luhn checksum: checkBankCard
 * computes the expected last digit with getBankCardCheckCode and compares it to the actual one.
 */
package com.misara.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MTextUtils {

    /***
     *判断字符串是否是数字
     * @param str  字符串
     * @return 是否是数字
     */
    public static boolean isDigit(String str) {
        // One or more ASCII digits, so "" and "-1" give false.
        return str.matches("[0-9]{1,}");
    }

    /***
     * 去除字符串前后的空格
     * @param str " a b c "
     * @return "a b c"
     */
    public static String replaceBlank(String str) {
        // The alternation strips leading and trailing whitespace only, so " a b c " becomes "a b
        // c" with the inner spaces kept.
        Pattern p = Pattern.compile("^\\s*|\\s*$");
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    /***
     * 判断是否是小数
     * @param str  字符串
     * @return  是否是小数
     */
    public static boolean isDecimal(String str) {
        // Integer part is "0" or starts with 1-9. "12" and "0.5" match; "01", ".5" and "-1" do
        // not.
        Pattern pattern = Pattern.compile("([1-9]+[0-9]*|0)(\\.[\\d]+)?");
        Matcher match = pattern.matcher(str);
        return match.matches();
    }

    /***
     * 字符串长度
     * @param value 内容
     * @return　文字长度
     */
    public static int lenth(String value) {
        int valueLenth = 0;
        int chinses = countChinese(value);
        // Each Chinese character counts as 2 and every other char as 1: "ab中" gives 2*1 + (3-1) =
        // 4.
        valueLenth = 1 * 2 * chinses + (value.length() - chinses);
        return valueLenth;
    }

    /***
     * 文字中的汉字数
     * @param value 字符串
     * @return　汉字数
     */
    public static int countChinese(String value) {
        int count = 0;
        String token = "[\\u4e00-\\u9fa5]";
        Pattern pattern = Pattern.compile(token);
        Matcher matcher = pattern.matcher(value);
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    public static boolean isDigitAtFirst(String sample) {
        boolean result = false;
        // Null or empty input gives false.
        if (!TextUtils.isEmpty(sample)) {
            char c = sample.charAt(0);
            if (c >= '0' && c <= '9') {
                result = true;
            }
        }
        return result;
    }

    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char high = source.charAt(i);
            // A high surrogate is joined with the next char into a code point. For example, 0xD83D
            // then 0xDE00 gives 0x3D*0x400 + 0x200 + 0x10000 = 0x1F600, inside the range. A high
            // surrogate at the end is skipped.
            if (high >= 0xD800 && high <= 0xDBFF) {
                if (i + 1 < len) {
                    // 代理对换算为码点
                    char low = source.charAt(i + 1);
                    int codePoint = (high - 0xD800) * 0x400 + (low - 0xDC00) + 0x10000;
                    if (codePoint >= 0x1D000 && codePoint <= 0x1F77F) {
                        return true;
                    }
                }
            } else if ((high >= 0x2100 && high <= 0x27FF && high != 0x263B)
                    || (high >= 0x2B05 && high <= 0x2B07)
                    || (high >= 0x2934 && high <= 0x2935)
                    || (high >= 0x3297 && high <= 0x3299)
                    || high == 0xA9 || high == 0xAE || high == 0x303D || high == 0x3030
                    || high == 0x2B55 || high == 0x2B1C || high == 0x2B1B || high == 0x2B50
                    || high == 0x231A
                    || (source.length() > 1 && i < source.length() - 1 && source.charAt(i + 1) == 0x20E3)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 只允许字母、数字和汉字
     */
    public static boolean isLeagalUserName(String name) {
        // Starts false, so an empty name is rejected. The first char outside letters, digits and
        // Chinese ends the scan with false.
        boolean result = false;
        int size = name.length();
        for (int i = 0; i < size; i++) {
            char c = name.charAt(i);
            if (c >= '0' && c <= '9') {
                result = true;
            } else if (c >= 'a' && c <= 'z') {
                result = true;
            } else if (c >= 'A' && c <= 'Z') {
                result = true;
            } else if (isChinese(c + "")) {
                result = true;
            } else {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * 判断是否是汉字
     *
     * @param str 字符串
     * @return 是否包含汉字
     */
    public static boolean isChinese(String str) {
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(str);
        // find() means one char in the range is enough, so with a single char it tests that char.
        return matcher.find();
    }


    /**
     * 银行卡验证
     *
     * @param cardNum 银行卡号（一般为16位）
     */
    public static boolean checkBankCard(String cardNum) {
        // Only 15 to 19 digit numbers are checked. The last digit is compared with the check digit
        // computed from the rest.
        if (cardNum.length() >= 15 && cardNum.length() <= 19) {
            char bit = getBankCardCheckCode(cardNum.substring(0, cardNum.length() - 1));
            if (bit == 'N') {
                return false;
            }
            return cardNum.charAt(cardNum.length() - 1) == bit;
        }
        return false;
    }

    //	 银行卡验证 start
    public static char getBankCardCheckCode(String cardNum) {
        if (cardNum == null || cardNum.trim().length() == 0
                || !cardNum.matches("\\d+")) {//如果传的不是数据返回N
            return 'N';
        }
        char[] chs = cardNum.trim().toCharArray();
        int luhmSum = 0;
        // Doubling starts at the rightmost digit of the prefix, because the check digit is left
        // out. A doubled digit over 9 has its digits summed, so 8 becomes 16 and then 7.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Example: "123" gives 3*2 + 2 + 1*2 = 10, and 10 % 10 == 0 yields '0'. Otherwise the
        // result is the digit that brings the sum to a multiple of 10.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10)
                + '0');
    }
}
