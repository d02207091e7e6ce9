// Stand-in for the platform's host: finds a plug-in bean by name and runs it on a context built from key=value arguments.
package com.ixvera.dirPlugIn.host;

import com.ixvera.component.query.holder.PatternUtils;
import com.ixvera.dirInfo.entity.AbstractDirItem;
import com.ixvera.dirInfo.entity.DirInfo;
import com.ixvera.dirPlugIn.api.DirItemPlugin;
import com.ixvera.dirPlugIn.api.Plugin;
import com.ixvera.dirPlugIn.api.context.DirInfoPlugInContext;
import com.ixvera.dirPlugIn.api.context.DirItemPlugInContext;

import java.util.HashMap;
import java.util.Map;

import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;
import org.springframework.context.support.GenericApplicationContext;

public class PluginHost {

    // 与平台一样扫描插件包
    public static GenericApplicationContext context() {
        GenericApplicationContext context = new GenericApplicationContext();
        new ClassPathBeanDefinitionScanner(context).scan("com.ixvera.plugin.pub");
        context.refresh();
        return context;
    }

    public static void main(String[] args) {
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> session = new HashMap<String, String>();
        for (int i = 1; i < args.length; i++) {
            String key = args[i].substring(0, args[i].indexOf('='));
            String value = args[i].substring(key.length() + 1);
            if (key.startsWith("session.")) {
                session.put(key.substring("session.".length()), value);
            } else {
                params.put(key, value);
            }
        }
        PatternUtils.setSession(session);

        try (GenericApplicationContext context = context()) {
            Object plugin = context.getBean(args[0]);
            if (plugin instanceof Plugin) {
                DirInfo dirInfo = new DirInfo(params.get("dirId"), params.get("dirName"), params.get("tableName"));
                ((Plugin) plugin).execute(new DirInfoPlugInContext(dirInfo));
                return;
            }
            String field = params.remove("field");
            AbstractDirItem dirItem = new AbstractDirItem(field, params.remove("type"));
            Map<String, Object> row = new HashMap<String, Object>();
            if (params.containsKey("value")) {
                row.put(field, params.remove("value"));
            }
            DirItemPlugInContext pluginContext = new DirItemPlugInContext(dirItem, row, params);
            ((DirItemPlugin) plugin).execute(pluginContext);
            System.out.println(row);
            if (pluginContext.getErrorMessage() != null) {
                System.out.println("error: " + pluginContext.getErrorMessage());
            }
        }
    }

}
