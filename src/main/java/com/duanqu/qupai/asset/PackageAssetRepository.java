/*
 * Asset repository backed by one final list of AssetInfo. find(Kind) returns that list whatever
 * kind is given, and resolveAsset scans it for an entry whose ID equals the requested id. The
 * other lookups return null, and the share method does nothing.
 */
package com.duanqu.qupai.asset;

import android.content.Context;
import android.content.res.AssetManager;

import com.duanqu.qupai.json.JSONSupport;

import java.util.Iterator;
import java.util.List;

public class PackageAssetRepository extends AssetRepository {
	
	private final List<? extends AssetInfo> _EffectList = null;

	public PackageAssetRepository(AssetManager assetManager,JSONSupport json_support) {
	}
	
	
	@Override
	public List<? extends AssetInfo> find(Kind kind) {
		
		
		return _EffectList;
	}

	@Override
	public AssetInfo find(Kind kind, long key) {

		
		return null;
	}

	@Override
	public AssetInfo resolveAsset(AssetID id) {
		
		// A null list means no asset can be resolved, so this returns before the loop would
		// dereference it.
		if(_EffectList == null)
			return null;
		for(AssetInfo asset : _EffectList) {
			
			// IDs are compared with ==, and the first entry whose ID matches is returned.
			if(asset.getID() == id.id)
				return asset;
		}
		
		return null;
	}

	@Override
	public AssetBundle resolveAssetBundle(AssetID id) {
		
		return null;
	}


	@Override
	public List<? extends AssetGroup> getGroupList(Kind kind) {

		return null;
	}


	@Override
	public List<? extends AssetInfo> findGroup(Kind kind, int group_id) {

		return null;
	}


	@Override
	public void shareToWX(Context context, String title, String imagePath,
			String path, String longUrl, int appId, long assetId) {

		
	}

}
