/*
 * Runs the updateTriggerChange plug-in against the database behind PluginHost.context() and checks
 * ZYGX_PRE_TRIGGER_CHANGE. Running twice for one directory must leave a single row with its name
 * and table. A later run must move the row's RECORD_TIMESAMP back to the present, and a second
 * directory must add its own row. Rows for the two test ids are deleted first, so reruns start
 * from an empty state.
 */
package com.ixvera.plugin.pub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvera.dirInfo.entity.DirInfo;
import com.ixvera.dirPlugIn.api.Plugin;
import com.ixvera.dirPlugIn.api.context.DirInfoPlugInContext;
import com.ixvera.dirPlugIn.host.PluginHost;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

public class UpdateTriggerChangeTest {

    /**
     * This is the shared tail of the delete and select statements, and :ids expands to both test
     * ids.
     */
    private static final String WHERE = " from ZYGX_PRE_TRIGGER_CHANGE where DIR_ID in (:ids)";

    @Test
    public void keepsOneRowPerDirectoryAndRefreshesItsTime() {
        try (GenericApplicationContext context = PluginHost.context()) {
            Plugin plugin = (Plugin) context.getBean("updateTriggerChange");
            NamedParameterJdbcTemplate jdbc = context.getBean(NamedParameterJdbcTemplate.class);
            // "old" is used only by the rewind update below; the other statements ignore the extra
            // named parameter.
            MapSqlParameterSource params = new MapSqlParameterSource("ids", Arrays.asList("TEST_D1", "TEST_D2"))
                    .addValue("old", Timestamp.valueOf("2000-01-01 00:00:00"));
            jdbc.update("delete" + WHERE, params);
            DirInfoPlugInContext orders = new DirInfoPlugInContext(new DirInfo("TEST_D1", "Orders", "t_order"));

            plugin.execute(orders);
            plugin.execute(orders);
            List<Map<String, Object>> rows = jdbc.queryForList("select *" + WHERE, params);
            assertEquals(1, rows.size());
            assertEquals("Orders", rows.get(0).get("DIR_NAME"));
            assertEquals("t_order", rows.get(0).get("TABLE_NAME"));

            // The time is set back to 2000 so the freshness check cannot pass just because the row
            // was inserted moments ago.
            jdbc.update("update ZYGX_PRE_TRIGGER_CHANGE set RECORD_TIMESAMP = :old where DIR_ID in (:ids)", params);
            plugin.execute(orders);
            Timestamp time = jdbc.queryForObject("select RECORD_TIMESAMP" + WHERE, params, Timestamp.class);
            // This passes only within 60 seconds of the JVM clock, so the database clock must be
            // close to it.
            assertTrue(Math.abs(System.currentTimeMillis() - time.getTime()) < 60000);

            plugin.execute(new DirInfoPlugInContext(new DirInfo("TEST_D2", "Users", "t_user")));
            assertEquals(2, jdbc.queryForList("select *" + WHERE, params).size());
        }
    }

}
