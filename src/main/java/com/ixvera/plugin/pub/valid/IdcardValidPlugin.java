/*
 * Checks the current item's value as an identity card number when the item has a character field
 * type, and sets any returned message as the context's error. Blank values and other field types
 * are not checked.
 */
package com.ixvera.plugin.pub.valid;

import com.ixvera.dirInfo.entity.AbstractDirItem;
import com.ixvera.dirPlugIn.api.DirItemPlugin;
import com.ixvera.dirPlugIn.api.context.DirItemPlugInContext;
import com.ixvera.framework.utils.StringUtils;
import com.ixvera.plugin.pub.valid.utils.DirItemUtil;
import com.ixvera.plugin.pub.valid.utils.IdcardUtils;

import java.text.ParseException;

import org.springframework.stereotype.Component;

@Component("idcardValidPlugin")
public class IdcardValidPlugin extends DirItemPlugin {

    /*
     * (non-Javadoc)
    *
    * @see com.ixvera.dirPlugIn.api.DirItemPlugin#execute(com.ixvera.dirPlugIn.api.context.DirItemPlugInContext)
    */
    @Override
    public void execute(DirItemPlugInContext pluginContext) {
        AbstractDirItem dirItem = pluginContext.getDirItem();
        Object value = pluginContext.getValue();
        // IDCardValidate returns a message that describes the problem; a blank message means the
        // number is valid.
        if (StringUtils.isNotBlank(value)) {
            String msg = null;
            if (DirItemUtil.isVarchar(dirItem)) {// string 类型
                try {
                    msg = IdcardUtils.IDCardValidate(value.toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                    msg = "身份证号码格式有误！";

                }
            }

            if (StringUtils.isNotBlank(msg)) {
                pluginContext.setErrorMessage(msg);
            }
        }

    }

}
