/*
 * Handles clicks on a single category cell: it reports the click with the cell's page and item
 * position, fills location placeholders in the cell's URL and opens the result. CategoryPageView
 * creates one per bound cell, passing the item's url and name and its zero-based page and cell
 * indices.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.LocationCityMgr;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.UrlCoderHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.mobile.framework.AlipayApplication;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.delegate.ViewDelegate;

import java.util.HashMap;
import java.util.Map;

public class CategoryItemActor extends Actor{
    private String mUrl;
    private String mName;
    private int mPageIndex;
    private int mItemIndex;
    /**
     * Placeholders in the configured URL that are replaced with the coordinates of the last known
     * location.
     */
    public static final String pre_latitude = "{latitude}";
    public static final String pre_longitude = "{longitude}";

    public CategoryItemActor(String url,String name,int pageIndex,int itemIndex){
        mPageIndex = pageIndex;
        mItemIndex = itemIndex;
        mUrl = url;
        mName = name;
    }

    @Override
    public void onClick(Env env, ViewDelegate view, Object o) {
        // An empty URL makes the cell inert: no click is reported either.
        if(TextUtils.isEmpty(mUrl))
        {
            return;
        }

        Map<String,String> pairs = new HashMap<>();
        pairs.put("title",mName);
        // Indices are reported one-based, e.g. page 0 item 2 yields the suffix _1.d212_3.
        SpmMonitorWrap.behaviorClick(view.getContext(), "a13.b42.c134_" + (mPageIndex + 1) + ".d212_" + (mItemIndex + 1), pairs);

        String url = toReplaceUrl(mUrl);
        // Only alipay-scheme links to the classify target get the cell name appended, UTF-8
        // URL-encoded, as categoryShowName; other URLs open unchanged after placeholder
        // substitution.
        if(url.startsWith("alipay") && url.indexOf("appId=20000238&target=classify") > 0){
            StringBuilder urlBuilder = new StringBuilder(url);

            String channelId = mName;
            if(!TextUtils.isEmpty(channelId)){
                String channelIdUtf8 = UrlCoderHelper.encoderUtf8(channelId);
                urlBuilder.append("&categoryShowName=").append(channelIdUtf8);
            }
            AlipayUtils.executeUrl(urlBuilder.toString());
        } else{
            AlipayUtils.executeUrl(url);
        }
    }

    /**
     * Gets the location by passing the last location stored under "o2oHomePage" through
     * LocationCityMgr with the top activity; with no location the URL comes back with its
     * placeholders intact. String.replace swaps every occurrence, e.g. lat={latitude} with
     * latitude 30.25 becomes lat=30.25.
     */
    private String toReplaceUrl(String mUrl) {
        String tUrl = new String(mUrl);
        Activity activityContext = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity().get();
        LocationCityMgr.Location locationInfo = new LocationCityMgr(activityContext,null).getHomeRpcParam(LBSLocationWrap.getInstance().getLastLocation("o2oHomePage"));
        if(locationInfo == null)
            return tUrl;

        if(!TextUtils.isEmpty(mUrl) && mUrl.contains(pre_latitude))
            tUrl = tUrl.replace(pre_latitude,locationInfo.latitude+"");
        if(!TextUtils.isEmpty(mUrl) && mUrl.contains(pre_longitude))
            tUrl = tUrl.replace(pre_longitude,locationInfo.longitude+"");

        return tUrl;
    }
}
