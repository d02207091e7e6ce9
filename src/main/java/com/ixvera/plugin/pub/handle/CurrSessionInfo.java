/*
 * Copies one entry of a pattern map into the current item's field when that field is still blank;
 * the plugin's sessionKey parameter picks the entry. The map is fetched once and cached on the
 * context under __rulePattern, so later plugin calls on the same context reuse it.
 */
package com.ixvera.plugin.pub.handle;

import com.ixvera.component.query.holder.PatternUtils;
import com.ixvera.dirPlugIn.api.DirItemPlugin;
import com.ixvera.dirPlugIn.api.context.DirItemPlugInContext;
import com.ixvera.framework.utils.StringUtils;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 获取当前会话信息
 */
@Service("currSessionInfo")
public class CurrSessionInfo extends DirItemPlugin {

    private final String key_sessionKey = "sessionKey";


    public void execute(DirItemPlugInContext pluginContext) {
        // A null here means no plugin on this context has fetched the map yet.
        Map<String, String> rulePattern = (Map) pluginContext.getParameter("__rulePattern");

        if (rulePattern == null) {
            rulePattern = PatternUtils.getPatternMap();
            pluginContext.setParameter("__rulePattern", rulePattern);
        }

        String sessionKey = pluginContext.getPluginParam(key_sessionKey);
        String fieldName = pluginContext.getDirItem().getFieldName();
        Object storeValue = pluginContext.getData().get(fieldName);
        String value = rulePattern.get(sessionKey);

        // Nothing is written if the key has no non-blank entry or the field already has a value,
        // so existing data wins.
        if (StringUtils.isNotBlank(value) && StringUtils.isBlank(storeValue)) {
            pluginContext.getData().put(fieldName, value);
        }

    }

}
