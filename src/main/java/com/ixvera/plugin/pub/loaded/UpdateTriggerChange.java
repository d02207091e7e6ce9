/*
 * Keeps one row in ZYGX_PRE_TRIGGER_CHANGE for each directory and table, to mark that the
 * directory changed. It looks up a row by DIR_ID and TABLE_NAME. If a row is found, its timestamp
 * is set to the database's current time; if not, a row with a fresh TRIGGER_ID is inserted. The
 * lookup query and the update statement both use sqlWarp, and all statements run through
 * zytgJdbcTemplate, so both setters must be called before execute.
 */
package com.ixvera.plugin.pub.loaded;

import com.ixvera.dirInfo.entity.DirInfo;
import com.ixvera.dirPlugIn.api.Plugin;
import com.ixvera.dirPlugIn.api.context.DirInfoPlugInContext;
import com.ixvera.framework.codec.UUID;
import com.ixvera.query.query.DataQuery;
import com.ixvera.query.query.ui.DataCriteria;
import com.ixvera.query.source.jdbc.holder.DataQuerySql;
import com.ixvera.query.sqlWarp.SqlWarp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.stereotype.Component;

@Component("updateTriggerChange")
public class UpdateTriggerChange extends Plugin {

    private final String TABLE_NAME = "ZYGX_PRE_TRIGGER_CHANGE";

    /**
     * Provides the current-time function for the update statement, and DataQuerySql uses it to
     * build the lookup query.
     */
    private SqlWarp sqlWarp;


    private NamedParameterJdbcTemplate zytgJdbcTemplate;


    @Override
    public void execute(DirInfoPlugInContext pluginContext) {
        DirInfo dirInfo = pluginContext.getDirInfo();
        Map<String, Object> dataMap = new HashMap<String, Object>();

        DataQuery dataQuery = DataQuery.create(TABLE_NAME);
        dataQuery.add(DataCriteria.eq("DIR_ID", dirInfo.getDirId()));// 字段名称

        dataQuery.add(DataCriteria.eq("TABLE_NAME", dirInfo.getTableName()));// 字段名称

        DataQuerySql dataQuerySql = new DataQuerySql(dataQuery, sqlWarp);
        String sql = dataQuerySql.getQuerySQL();

        // The map is still empty here, so the lookup gets no named parameters; the same map is
        // filled below and used as the write's parameter source.
        List<Map<String, Object>> datas = zytgJdbcTemplate.queryForList(sql, dataMap);
        String doSql = "";
        // Only the first matching row is used; any duplicates are left unchanged.
        if (datas.size() > 0) {
            Map<String, Object> data = datas.get(0);
            doSql = getUpdateSql();
            dataMap.put("TRIGGER_ID", data.get("TRIGGER_ID"));

        } else {
            doSql = getInsertSql();
            // A new random id keys the inserted row, and the update branch reads this id back on
            // later calls.
            dataMap.put("TRIGGER_ID", UUID.randomUUID());
            dataMap.put("DIR_ID", dirInfo.getDirId());
            dataMap.put("DIR_NAME", dirInfo.getDirName());
            dataMap.put("TABLE_NAME", dirInfo.getTableName());
        }
        SqlParameterSource namedParameter = new MapSqlParameterSource(dataMap);
        zytgJdbcTemplate.update(doSql, namedParameter);

    }

    private String getInsertSql() {
        StringBuffer sql = new StringBuffer("insert into " + TABLE_NAME + " ( ");
        sql.append("TRIGGER_ID,");
        sql.append("DIR_ID,");
        sql.append("DIR_NAME,");
        sql.append("TABLE_NAME)");
        sql.append(" values ( ");

        sql.append(":TRIGGER_ID,");
        sql.append(":DIR_ID,");
        sql.append(":DIR_NAME,");
        sql.append(":TABLE_NAME)");
        return sql.toString();
    }

    /**
     * The timestamp comes from the database clock through sqlWarp, and only TRIGGER_ID picks the
     * row.
     */
    private String getUpdateSql() {
        StringBuffer sql = new StringBuffer("update " + TABLE_NAME + " set ");
        sql.append("RECORD_TIMESAMP=").append(sqlWarp.getDBCurTimeFunction());
        sql.append(" where TRIGGER_ID=:TRIGGER_ID");
        return sql.toString();
    }

    public NamedParameterJdbcTemplate getZytgJdbcTemplate() {
        return zytgJdbcTemplate;
    }

    public void setZytgJdbcTemplate(NamedParameterJdbcTemplate zytgJdbcTemplate) {
        this.zytgJdbcTemplate = zytgJdbcTemplate;
    }

    public SqlWarp getSqlWarp() {
        return sqlWarp;
    }

    public void setSqlWarp(SqlWarp sqlWarp) {
        this.sqlWarp = sqlWarp;
    }

}
