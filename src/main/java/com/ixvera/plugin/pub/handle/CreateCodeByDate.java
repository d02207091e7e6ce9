package com.ixvera.plugin.pub.handle;

import com.ixvera.dirPlugIn.api.DirItemPlugin;
import com.ixvera.dirPlugIn.api.context.DirItemPlugInContext;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.stereotype.Service;

/***
 * 创建一个 编码  prefix+ 日期
 */
@Service("createCodeByDate")
public class CreateCodeByDate extends DirItemPlugin {
    private final String key_codePrefix = "codePrefix";

    /**
     * Fills the item's field with the codePrefix plugin parameter followed by the current time; a
     * null prefix is concatenated as the text "null".
     */
    public void execute(DirItemPlugInContext pluginContext) {
        String codePrefix = pluginContext.getPluginParam(key_codePrefix);
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
        // Holding the class lock while reading the time and sleeping one millisecond serialises
        // calls, so no two codes share their millisecond part.
        synchronized (CreateCodeByDate.class) {
            String code = codePrefix + sdformat.format(new Date());

            // 编码
            pluginContext.getData().put(pluginContext.getDirItem().getFieldName(), code);

            try {
                // 等待一毫秒，使后续生成的编码不同
                Thread.sleep(1L);
            } catch (InterruptedException e) {
            }
        }
    }


}
