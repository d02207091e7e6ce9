// Stand-in for the platform's DirItemPlugin.
package com.ixvera.dirPlugIn.api;

import com.ixvera.dirPlugIn.api.context.DirItemPlugInContext;

public abstract class DirItemPlugin {

    public abstract void execute(DirItemPlugInContext pluginContext);

}
