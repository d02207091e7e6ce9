// Stand-in for the platform's SqlWarp.
package com.ixvera.query.sqlWarp;

public class SqlWarp {

    public String getDBCurTimeFunction() {
        return "CURRENT_TIMESTAMP";
    }

}
