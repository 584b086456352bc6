package com.duanqu.qupai.engine.session;

import android.content.Context;

import com.duanqu.qupai.asset.AssetRepository;
import com.duanqu.qupai.json.JSONSupport;
import com.duanqu.qupai.project.WorkspaceClient;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): what a recording session needs from the app.
 */
public abstract class VideoSessionClient {

    public abstract Class<? extends SessionClientFactory> getCreator();

    public abstract int getTheme();

    public abstract VideoSessionCreateInfo getCreateInfo();

    public abstract WorkspaceClient createWorkspace(Context context);

    public abstract AssetRepository getAssetRepository();

    public abstract JSONSupport getJSONSupport();
}
