// Stand-in for the platform's AbstractDirItem.
package com.ixvera.dirInfo.entity;

public class AbstractDirItem {

    private String fieldName;

    private String fieldType;

    public AbstractDirItem(String fieldName, String fieldType) {
        this.fieldName = fieldName;
        this.fieldType = fieldType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

}
