// Stand-in for the platform's StringUtils.
package com.ixvera.framework.utils;

public class StringUtils {

    // null 或者文本为空白
    public static boolean isBlank(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(Object value) {
        return !isBlank(value);
    }

}
