/*
 * Abstract service that stores asset JSON per user and version, and keeps a hide flag per user;
 * plugins look it up by this class name.
 */
package com.alipay.android.fortune.service.asset;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class AssetUnityCacheService extends ExternalService {

    public abstract String getOriginAsset(String version);

    public abstract boolean setOriginAssets(String userId, String version, String json);
    public abstract boolean isAssetHidden(String userId);
    public abstract void setAssetHidden(String userId, boolean hidden);
}
