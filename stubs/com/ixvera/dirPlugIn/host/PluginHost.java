// Stand-in for the platform's host: runs a plug-in bean by name on a context built from key=value arguments.
package com.ixvera.dirPlugIn.host;

import com.ixvera.component.query.holder.PatternUtils;
import com.ixvera.dirInfo.entity.AbstractDirItem;
import com.ixvera.dirInfo.entity.DirInfo;
import com.ixvera.dirPlugIn.api.DirItemPlugin;
import com.ixvera.dirPlugIn.api.Plugin;
import com.ixvera.dirPlugIn.api.context.DirInfoPlugInContext;
import com.ixvera.dirPlugIn.api.context.DirItemPlugInContext;
import com.ixvera.query.sqlWarp.SqlWarp;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class PluginHost {

    // 与平台一样扫描插件包，按名称注入 setter
    public static GenericApplicationContext context() {
        GenericApplicationContext context = new GenericApplicationContext();
        ClassPathBeanDefinitionScanner scanner = new ClassPathBeanDefinitionScanner(context);
        scanner.getBeanDefinitionDefaults().setAutowireMode(AbstractBeanDefinition.AUTOWIRE_BY_NAME);
        scanner.scan("com.ixvera.plugin.pub");
        DataSource dataSource = new DriverManagerDataSource(System.getProperty("jdbc.url", "jdbc:mariadb://localhost:3306/plugin"),
                System.getProperty("jdbc.user", "plugin"), System.getProperty("jdbc.password", "plugin"));
        context.registerBean("zytgJdbcTemplate", NamedParameterJdbcTemplate.class, dataSource);
        context.registerBean("sqlWarp", SqlWarp.class);
        context.refresh();
        return context;
    }

    public static void main(String[] args) {
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> session = new HashMap<String, String>();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            if (pair[0].startsWith("session.")) {
                session.put(pair[0].substring(8), pair[1]);
            } else {
                params.put(pair[0], pair[1]);
            }
        }
        PatternUtils.setSession(session);

        try (GenericApplicationContext context = context()) {
            Object plugin = context.getBean(args[0]);
            if (plugin instanceof Plugin) {
                ((Plugin) plugin).execute(new DirInfoPlugInContext(
                        new DirInfo(params.get("dirId"), params.get("dirName"), params.get("tableName"))));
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
