/*
 * One recommendation entry as RecommendHelp fills it. widgetId is set for entries found by
 * widgetId and for the ad-corner entry. subAppId is set for entries whose parent id comes from
 * bizExtInfo. spaceObject is set when moveAdToFirst places the entry first.
 */
package com.alipay.android.phone.home.market.recommend;

import android.graphics.drawable.Drawable;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

import java.util.Map;

public class RecommendInfo {
    public String widgetId;
    public String objectId;
    public String actionUrl;
    public String iconUrl;
    public Map bizExt;
    public String name;
    public String desc;
    public App app;
    public SpaceObjectInfo spaceObject;
    public boolean fromAd;
    public String subAppId;
    public Drawable icon;
}
