/*
 * Puts the current time, as a java.util.Date, into the current item's field in the record data
 * when the item is a date type and the field has no value yet.
 */
package com.ixvera.plugin.pub.handle;

import com.ixvera.dirInfo.holder.ParseDirItemFieldType;
import com.ixvera.dirPlugIn.api.DirItemPlugin;
import com.ixvera.dirPlugIn.api.context.DirItemPlugInContext;
import com.ixvera.framework.utils.StringUtils;

import java.util.Date;

import org.springframework.stereotype.Service;

/**
 * 获取当前时间
 *
 */
@Service("currDateTime")
public class CurrDateTime extends DirItemPlugin {

    @Override
    public void execute(DirItemPlugInContext pluginContext) {
        String fieldName = pluginContext.getDirItem().getFieldName();
        Object storeValue = pluginContext.getData().get(fieldName);

        // A non-blank value already in the field is kept, so a record that has a date is not
        // overwritten.
        if (ParseDirItemFieldType.isDate(pluginContext.getDirItem()) && StringUtils.isBlank(storeValue)) {

            // 投入
            pluginContext.getData().put(fieldName, new Date());
        }

    }

}
