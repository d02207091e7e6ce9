// Stand-in for the platform's DataQuerySql: writes a DataQuery as select SQL with its values as string literals.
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
            // 单引号加倍，反斜杠在 MariaDB 字符串中也要转义
            String value = String.valueOf(criteria.getValue()).replace("\\", "\\\\").replace("'", "''");
            sql.append(join).append(criteria.getFieldName()).append(" = '").append(value).append("'");
            join = " and ";
        }
        return sql.toString();
    }

}
