package com.duanqu.qupai.asset;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): where a session finds its effect assets; PackageAssetRepository in the tree is one.
 */
public abstract class AssetRepository {

    /** 素材种类 */
    public enum Kind {
    }

    public abstract List<? extends AssetInfo> find(Kind kind);

    public abstract AssetInfo find(Kind kind, long key);

    public abstract AssetInfo resolveAsset(AssetID id);

    public abstract AssetBundle resolveAssetBundle(AssetID id);

    public abstract List<? extends AssetGroup> getGroupList(Kind kind);

    public abstract List<? extends AssetInfo> findGroup(Kind kind, int groupId);

    public abstract void shareToWX(Context context, String title, String imagePath, String path,
                                   String longUrl, int appId, long assetId);
}
