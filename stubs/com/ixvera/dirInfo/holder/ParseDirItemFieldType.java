// Stand-in for the platform's ParseDirItemFieldType.
package com.ixvera.dirInfo.holder;

import com.ixvera.dirInfo.entity.AbstractDirItem;

public class ParseDirItemFieldType {

    // 日期类型代码
    public static boolean isDate(AbstractDirItem dirItem) {
        return "013007003".equals(dirItem.getFieldType());
    }

}
