// Stand-in for the platform's DirInfoPlugInContext.
package com.ixvera.dirPlugIn.api.context;

import com.ixvera.dirInfo.entity.DirInfo;

public class DirInfoPlugInContext {

    private DirInfo dirInfo;

    public DirInfoPlugInContext(DirInfo dirInfo) {
        this.dirInfo = dirInfo;
    }

    public DirInfo getDirInfo() {
        return dirInfo;
    }

}
