// Stand-in for the platform's Plugin.
package com.ixvera.dirPlugIn.api;

import com.ixvera.dirPlugIn.api.context.DirInfoPlugInContext;

public abstract class Plugin {

    public abstract void execute(DirInfoPlugInContext pluginContext);

}
