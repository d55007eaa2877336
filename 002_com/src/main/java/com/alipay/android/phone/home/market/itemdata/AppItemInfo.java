/*
 * Holds one app cell of the market grid, with type code 1, its source id and extras, the app, and
 * its grid position. getEditState reads the shared helper's homeAppIds, so its answer follows
 * whatever that helper holds at the moment of the call.
 */
package com.alipay.android.phone.home.market.itemdata;

import android.text.TextUtils;

import com.alipay.android.phone.home.appgroup.SimpleSpaceObjectInfo;
import com.alipay.android.phone.home.market.constants.AppEditState;
import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

public class AppItemInfo extends BaseItemInfo {
    public String appName;
    public App app;
    public String appId;
    public String sourceId;
    public int gridX;
    public int gridY;
    public SimpleSpaceObjectInfo spaceObjectInfo;
    private String sourceExtra;
    private String appExtra;

    public AppItemInfo(MarketAppDataHelper helper, int index, String sourceId, String sourceExtra, App app, String appId, String appName, String appExtra, int gridX, int gridY) {
        this.helper = helper;
        this.index = index;
        this.itemType = 1;
        this.viewState = ViewItemState.NORMAL;
        this.sourceId = sourceId;
        this.sourceExtra = sourceExtra;
        this.app = app;
        this.appId = appId;
        this.appName = appName;
        this.appExtra = appExtra;
        this.gridX = gridX;
        this.gridY = gridY;
    }

    /**
     * An empty appId gives DEFAULT. Any item from the recommend source gives TODELETE. Otherwise
     * the result is TODELETE if homeAppIds contains appId, else TOADD; for example, an app id from
     * another source that is not in homeAppIds gives TOADD.
     */
    public final AppEditState getEditState() {
        if (TextUtils.isEmpty(this.appId)) {
            return AppEditState.DEFAULT;
        }
        if (TextUtils.equals(this.sourceId, MarketAppDataHelper.recommendStageCode)) {
            return AppEditState.TODELETE;
        }
        return this.helper.homeAppIds.contains(this.appId) ? AppEditState.TODELETE : AppEditState.TOADD;
    }
}
