// Stand-in for the platform's PatternUtils and sign-in: the host sets the session's values.
package com.ixvera.component.query.holder;

import java.util.HashMap;
import java.util.Map;

public class PatternUtils {

    private static Map<String, String> session = new HashMap<String, String>();

    // 用户登录时由宿主设置
    public static void setSession(Map<String, String> values) {
        session = new HashMap<String, String>(values);
    }

    public static Map<String, String> getPatternMap() {
        return new HashMap<String, String>(session);
    }

}
