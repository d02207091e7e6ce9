// Stand-in for the platform's DataQuery.
package com.ixvera.query.query;

import com.ixvera.query.query.ui.DataCriteria;

import java.util.ArrayList;
import java.util.List;

public class DataQuery {

    private String tableName;

    private List<DataCriteria> criterias = new ArrayList<DataCriteria>();

    public static DataQuery create(String tableName) {
        DataQuery dataQuery = new DataQuery();
        dataQuery.tableName = tableName;
        return dataQuery;
    }

    public void add(DataCriteria criteria) {
        criterias.add(criteria);
    }

    public String getTableName() {
        return tableName;
    }

    public List<DataCriteria> getCriterias() {
        return criterias;
    }

}
