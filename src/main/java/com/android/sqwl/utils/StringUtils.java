/*
 * Checks for blank text and for phone-number and name formats, and masks phone numbers.
 */
package com.android.sqwl.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验与格式化
 */
public class StringUtils {
    // 11 位手机号
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    // 只能是中文或英文字母
    private static final Pattern USER_NAME = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z]+$");

    /**
     * null、空串或只有空白字符时为 true
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isPhoneNumber(String phone) {
        // Input is trimmed first, so " 13800000000 " passes; the pattern wants 1, then a digit
        // from 3 to 9, then nine more digits.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isUserName(String name) {
        // Trimmed as well; spaces, digits or symbols inside the name make it fail.
        return name != null && USER_NAME.matcher(name.trim()).matches();
    }

    /**
     * 隐藏手机号中间四位，如 138****0000；不是 11 位时原样返回
     */
    public static String formattingPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        // Keeps the first three and last four digits, so 13812345678 becomes 138****5678; nothing
        // is trimmed here, so a padded number fails the length check and comes back unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
