// Stand-in for the platform's DataQuerySql.
package com.ixvera.query.source.jdbc.holder;

import com.ixvera.query.query.DataQuery;
import com.ixvera.query.query.ui.DataCriteria;
import com.ixvera.query.sqlWarp.SqlWarp;

public class DataQuerySql {

    private DataQuery dataQuery;

    public DataQuerySql(DataQuery dataQuery, SqlWarp sqlWarp) {
        this.dataQuery = dataQuery;
    }

    public String getQuerySQL() {
        StringBuilder sql = new StringBuilder("select * from " + dataQuery.getTableName());
        String join = " where ";
        for (DataCriteria criteria : dataQuery.getCriterias()) {
            String value = String.valueOf(criteria.getValue()).replace("'", "''");// 单引号加倍
            sql.append(join).append(criteria.getFieldName()).append(" = '").append(value).append("'");
            join = " and ";
        }
        return sql.toString();
    }

}
