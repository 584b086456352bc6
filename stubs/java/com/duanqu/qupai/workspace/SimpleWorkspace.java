package com.duanqu.qupai.workspace;

import android.content.Context;

import com.duanqu.qupai.json.JSONSupport;
import com.duanqu.qupai.project.WorkspaceClient;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): a workspace in the app's own storage.
 */
public class SimpleWorkspace implements WorkspaceClient {

    public SimpleWorkspace(Context context, JSONSupport jsonSupport) {
    }
}
