/*
 * For character and numeric items, sets an error message on the context when a non-blank value is
 * not exactly eleven digits.
 */
package com.ixvera.plugin.pub.valid;

import com.ixvera.dirInfo.entity.AbstractDirItem;
import com.ixvera.dirPlugIn.api.DirItemPlugin;
import com.ixvera.dirPlugIn.api.context.DirItemPlugInContext;
import com.ixvera.framework.utils.StringUtils;
import com.ixvera.plugin.pub.valid.utils.DirItemUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Component;

@Component("phoneNumValidPlugin")
public class PhoneNumValidPlugin extends DirItemPlugin {

    /*
     * (non-Javadoc)
    *
    * @see com.ixvera.dirPlugIn.api.DirItemPlugin#execute(com.ixvera.dirPlugIn.api.context.DirItemPlugInContext)
    */
    @Override
    public void execute(DirItemPlugInContext pluginContext) {
        AbstractDirItem dirItem = pluginContext.getDirItem();
        Object value = pluginContext.getValue();
        if (StringUtils.isNotBlank(value)) {

            if (DirItemUtil.isVarchar(dirItem) || DirItemUtil.isNum(dirItem)) {// string 类型 或者数字类型
                // The whole string must match. For example, 13800000000 passes, but 138-0000-0000
                // or a twelve-digit value fails. A numeric value is checked through its toString
                // form.
                Pattern p = Pattern.compile("^\\d{11}$");// 电话号码
                Matcher m = p.matcher(value.toString());
                if (!m.matches()) {
                    pluginContext.setErrorMessage("该手机号格式不合法！");
                }
            }


        }

    }

}
