/*
 * Sorts directory items by their field type code; the validation plugins use this to decide
 * whether a value gets checked.
 */
package com.ixvera.plugin.pub.valid.utils;

import com.ixvera.dirInfo.entity.AbstractDirItem;

public class DirItemUtil {

    // 字符类型代码
    public static boolean isVarchar(AbstractDirItem dirItem) {
        String fieldType = dirItem.getFieldType();
        boolean isVarchar = false;
        // Each literal calls equals, so a null field type gives false instead of throwing.
        if ("013007000".equals(fieldType) || "013007001".equals(fieldType)
                || "013007002".equals(fieldType)) {
            isVarchar = true;
        }
        return isVarchar;
    }

    // 数字类型代码
    public static boolean isNum(AbstractDirItem dirItem) {
        String fieldType = dirItem.getFieldType();
        boolean isNum = false;
        // Only these two exact codes count as numeric; any other code, including null, gives
        // false.
        if ("013007005".equals(fieldType) || "013007004".equals(fieldType)) {
            isNum = true;
        }
        return isNum;
    }

}
