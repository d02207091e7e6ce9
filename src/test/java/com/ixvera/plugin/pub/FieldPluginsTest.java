/*
 * Runs field-level plug-ins from the Spring context that PluginHost.context() builds once per
 * class. Each test builds a one-field context with item, runs a bean by name through run, and
 * reads back the field value or the error message the plug-in left. The field type constants
 * decide which fields a plug-in acts on.
 */
package com.ixvera.plugin.pub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvera.component.query.holder.PatternUtils;
import com.ixvera.dirInfo.entity.AbstractDirItem;
import com.ixvera.dirPlugIn.api.DirItemPlugin;
import com.ixvera.dirPlugIn.api.context.DirItemPlugInContext;
import com.ixvera.dirPlugIn.host.PluginHost;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;

public class FieldPluginsTest {

    private static final String VARCHAR = "013007000";

    private static final String NUMBER = "013007004";

    /**
     * This is the code that ParseDirItemFieldType.isDate treats as a date.
     */
    private static final String DATE = "013007003";

    private static GenericApplicationContext context;

    @BeforeClass
    public static void start() {
        context = PluginHost.context();
    }

    /**
     * The row holds the value under field name "F". The params are read as key, value pairs, so an
     * odd count throws ArrayIndexOutOfBoundsException at the last key.
     */
    private static DirItemPlugInContext item(String type, Object value, String... params) {
        Map<String, Object> row = new HashMap<String, Object>();
        row.put("F", value);
        Map<String, String> pluginParams = new HashMap<String, String>();
        for (int i = 0; i < params.length; i += 2) {
            pluginParams.put(params[i], params[i + 1]);
        }
        return new DirItemPlugInContext(new AbstractDirItem("F", type), row, pluginParams);
    }

    /**
     * The same context is returned so the caller can read the row value and error message the
     * plug-in wrote into it.
     */
    private static DirItemPlugInContext run(String bean, DirItemPlugInContext pluginContext) {
        ((DirItemPlugin) context.getBean(bean)).execute(pluginContext);
        return pluginContext;
    }

    private static String idcardError(String type, String value) {
        return run("idcardValidPlugin", item(type, value)).getErrorMessage();
    }

    @Test
    public void createCodeByDateGivesPrefixAndTimeAndNewCodes() {
        Object code = run("createCodeByDate", item(VARCHAR, null, "codePrefix", "DD")).getValue();
        // The code must be the prefix followed by exactly 18 digits.
        assertTrue(code.toString().matches("DD\\d{18}"));
        // Forty codes generated in parallel must all differ, so generation must not repeat under
        // concurrent calls.
        assertEquals(40, IntStream.range(0, 40).parallel()
                .mapToObj(i -> run("createCodeByDate", item(VARCHAR, null, "codePrefix", "DD")).getValue()).distinct().count());
    }

    @Test
    public void currDateTimeFillsOnlyBlankDateFields() {
        // A blank string counts as empty and gets a Date. A non-blank value is kept, and a
        // non-date field stays null.
        assertTrue(run("currDateTime", item(DATE, " ")).getValue() instanceof Date);
        assertEquals("2020-01-01", run("currDateTime", item(DATE, "2020-01-01")).getValue());
        assertNull(run("currDateTime", item(VARCHAR, null)).getValue());
    }

    @Test
    public void currSessionInfoCopiesSessionValueIntoBlankField() {
        PatternUtils.setSession(Collections.singletonMap("userName", "张三"));
        assertEquals("张三", run("currSessionInfo", item(VARCHAR, null, "sessionKey", "userName")).getValue());
        // A field that already has a value keeps it even though the session has the key.
        assertEquals("李四", run("currSessionInfo", item(VARCHAR, "李四", "sessionKey", "userName")).getValue());

        DirItemPlugInContext cached = item(VARCHAR, null, "sessionKey", "userName");
        // The map under __rulePattern wins over the session, as the expected value shows.
        cached.setParameter("__rulePattern", Collections.singletonMap("userName", "王五"));
        assertEquals("王五", run("currSessionInfo", cached).getValue());
    }

    @Test
    public void idcardValidPluginReportsInvalidNumbers() {
        // The lowercase x passes, and the 15-digit form skips the checksum.
        assertNull(idcardError(VARCHAR, "11010519491231002x"));
        assertNull(idcardError(VARCHAR, "110105491231002"));
        assertEquals("身份证号码长度应该为15位或18位！", idcardError(VARCHAR, "1101054912310021"));
        assertEquals("身份证号码除最后一位外都应为数字！", idcardError(VARCHAR, "11010519491231A02X"));
        // February 30 makes IdcardUtils throw ParseException, and the plug-in is expected to
        // report a format message instead.
        assertEquals("身份证号码格式有误！", idcardError(VARCHAR, "110105199902300021"));
        assertEquals("身份证号码中的出生日期不能晚于今天！", idcardError(VARCHAR, "110105209912310021"));
        // These are the same first 17 digits as the valid number, with 1 in place of X.
        assertEquals("身份证号码校验码有误！", idcardError(VARCHAR, "110105194912310021"));
        // A field of the NUMBER type is not checked at all.
        assertNull(idcardError(NUMBER, "123"));
    }

    @Test
    public void phoneNumValidPluginReportsNumbersNotOf11Digits() {
        String bean = "phoneNumValidPlugin";
        assertNull(run(bean, item(VARCHAR, "13800138000")).getErrorMessage());
        assertEquals("该手机号格式不合法！", run(bean, item(VARCHAR, "138001380001")).getErrorMessage());
        // Ten digits fail in a NUMBER field just as twelve do in a VARCHAR one, while a DATE field
        // is skipped.
        assertEquals("该手机号格式不合法！", run(bean, item(NUMBER, "1380013800")).getErrorMessage());
        assertNull(run(bean, item(DATE, "123")).getErrorMessage());
    }

}
