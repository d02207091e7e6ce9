// Stand-in for the platform's DataCriteria.
package com.ixvera.query.query.ui;

public class DataCriteria {

    private String fieldName;

    private Object value;

    public static DataCriteria eq(String fieldName, Object value) {
        DataCriteria criteria = new DataCriteria();
        criteria.fieldName = fieldName;
        criteria.value = value;
        return criteria;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Object getValue() {
        return value;
    }

}
