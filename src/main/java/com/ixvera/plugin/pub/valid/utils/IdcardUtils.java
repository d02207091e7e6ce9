/*
 * Checks a 15- or 18-character identity number in a fixed order: length, digit pattern, a real
 * birth date not after today, and for 18 characters a weighted check character. The first failing
 * check's message is returned, or an empty string if all pass.
 */
package com.ixvera.plugin.pub.valid.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IdcardUtils {

    // 前17位的加权因子（GB 11643）
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    // 加权和除以11的余数对应的校验码
    private static final String CHECK_CODES = "10X98765432";

    // 合法返回空串，否则返回错误信息；出生日期不存在时抛出 ParseException
    public static String IDCardValidate(String idCard) throws ParseException {
        boolean old = idCard.length() == 15;
        if (!old && idCard.length() != 18) {
            return "身份证号码长度应该为15位或18位！";
        }
        if (!idCard.matches(old ? "\\d{15}" : "\\d{17}[\\dXx]")) {
            return "身份证号码除最后一位外都应为数字！";
        }

        // 出生日期
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        // A 15-digit number holds a two-digit year at positions 6 to 11, so "19" is put in front.
        // Strict parsing makes an impossible date such as 19990230 throw instead of rolling over.
        Date birthday = format.parse(old ? "19" + idCard.substring(6, 12) : idCard.substring(6, 14));
        if (birthday.after(new Date())) {
            return "身份证号码中的出生日期不能晚于今天！";
        }

        // 校验码
        if (!old) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
            }
            // Example: a remainder of 2 selects 'X', and toUpperCase lets a lowercase x match it.
            if (Character.toUpperCase(idCard.charAt(17)) != CHECK_CODES.charAt(sum % 11)) {
                return "身份证号码校验码有误！";
            }
        }
        return "";
    }

}
