// Stand-in for the platform's DirInfo.
package com.ixvera.dirInfo.entity;

public class DirInfo {

    private String dirId;

    private String dirName;

    private String tableName;

    public DirInfo(String dirId, String dirName, String tableName) {
        this.dirId = dirId;
        this.dirName = dirName;
        this.tableName = tableName;
    }

    public String getDirId() {
        return dirId;
    }

    public String getDirName() {
        return dirName;
    }

    public String getTableName() {
        return tableName;
    }

}
