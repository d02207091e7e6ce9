// Stand-in for the platform's DirItemPlugInContext.
package com.ixvera.dirPlugIn.api.context;

import com.ixvera.dirInfo.entity.AbstractDirItem;

import java.util.HashMap;
import java.util.Map;

public class DirItemPlugInContext {

    private AbstractDirItem dirItem;

    private Map<String, Object> data;

    private Map<String, String> pluginParams;

    private Map<String, Object> parameters = new HashMap<String, Object>();

    private String errorMessage;

    public DirItemPlugInContext(AbstractDirItem dirItem, Map<String, Object> data, Map<String, String> pluginParams) {
        this.dirItem = dirItem;
        this.data = data;
        this.pluginParams = pluginParams;
    }

    public AbstractDirItem getDirItem() {
        return dirItem;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object getValue() {
        return data.get(dirItem.getFieldName());
    }

    public String getPluginParam(String key) {
        return pluginParams.get(key);
    }

    public Object getParameter(String key) {
        return parameters.get(key);
    }

    public void setParameter(String key, Object value) {
        parameters.put(key, value);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
