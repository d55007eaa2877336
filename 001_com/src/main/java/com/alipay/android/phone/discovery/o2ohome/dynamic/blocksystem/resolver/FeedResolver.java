/*
 * Binds a feed item template: it fills the title and content, shows or hides the shop line and
 * content by what the data holds and what the views measure, and sizes the image. A "HeadLine"
 * source gets a larger image and title, and it also gets a fixed SPM tag where other items build
 * one from their data. `prepare` fills the pixel sizes that `resolve` later reads, so `prepare`
 * must run before `resolve` on the same instance. A click logs the SPM event and then opens the
 * item's action URL, or falls back to a feeds URL built from a location.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import static com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants.getStringFromJSON;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.LocationCityMgr;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;

public class FeedResolver implements IResolver {
    /**
     * Pixel sizes of the image: [0] and [1] are the normal width and height (80×65 dp), [2] and
     * [3] the headline ones (102×82 dp).
     */
    int[] wh = new int[4];

    public Object getConfig() {
        return null;
    }

    @Override
    public ResolverHolder prepare(View root, Object config) {
        wh[0] = CommonUtils.dp2Px(80);
        wh[1] = CommonUtils.dp2Px(65);
        wh[2] = CommonUtils.dp2Px(102);
        wh[3] = CommonUtils.dp2Px(82);
        return new FeedResolver$FeedHolder(root);
    }

    /**
     * `config` must be a JSONObject and `holder` must come from `prepare`.
     */
    public boolean resolve(View root, ResolverHolder holder, Object config) {
        FeedResolver$FeedHolder feedHolder = (FeedResolver$FeedHolder) holder;
        JSONObject data = (JSONObject) config;
        //如果所有的信息都为空
        if (feedHolder.shopLineWrap != null) {
            // The shop line is hidden only when all four ext fields are empty, and it shows if any
            // one of them has text.
            if (TextUtils.isEmpty(getStringFromJSON(data, "ext", "shopName")) && TextUtils.isEmpty(getStringFromJSON(data, "ext", "time")) &&
                    TextUtils.isEmpty(getStringFromJSON(data, "ext", "readCount")) && TextUtils.isEmpty(getStringFromJSON(data, "ext", "likeNum"))
                    ) {
                feedHolder.shopLineWrap.setVisibility(View.GONE);
            } else {
                feedHolder.shopLineWrap.setVisibility(View.VISIBLE);
            }
        }

        String feedTitleS = getStringFromJSON(data, "ext", "title");
        if (!TextUtils.isEmpty(feedTitleS)) {
            // Newlines are turned into spaces so the title wraps within `setMaxLines(3)` and does
            // not break on embedded line breaks.
            feedTitleS = feedTitleS.replace("\n", " ");
        }
        feedHolder.feedTitle.setText(feedTitleS);
        feedHolder.feedContent.setText(getStringFromJSON(data, "ext", "content"));

        int rightReserve = CommonUtils.dp2Px(122);
        int parentWidth = CommonUtils.getScreenWidth();
        int maxValue = parentWidth - rightReserve;
        // The width is measured after `setText`, so it reflects the new title. Example: with a
        // 1080 px screen at density 3, 122 dp is 366 px and `maxValue` is 714, so a 800 px title
        // hides the content.
        int titleTextWidth = CommonUtils.getViewWidth(feedHolder.feedTitle);
        if (titleTextWidth > maxValue) {
            feedHolder.feedContent.setVisibility(View.GONE);
        } else {
            feedHolder.feedContent.setVisibility(View.VISIBLE);
            feedHolder.feedContent.setMaxLines(2);
        }

        // Visibility follows the processed string, so a title that is only whitespace after the
        // newline replacement still shows.
        if (TextUtils.isEmpty(feedTitleS)) {
            feedHolder.feedTitle.setVisibility(View.GONE);
        } else {
            feedHolder.feedTitle.setVisibility(View.VISIBLE);
            feedHolder.feedTitle.setMaxLines(3);
        }

        int readCountWidth = CommonUtils.getViewWidth(feedHolder.readCount);
        int likeNumWidth = CommonUtils.getViewWidth(feedHolder.likeNum);
        int timeWidth = CommonUtils.getViewWidth(feedHolder.time);
        // The shop name gets whatever the three stat views and 74 dp leave. Example: screen 1080
        // px, stats 120 + 90 + 150, 74 dp = 222 px at density 3, which gives a shop name width of
        // 498 px.
        int shopNameWidth = CommonUtils.getScreenWidth() - readCountWidth - likeNumWidth - timeWidth - CommonUtils.dp2Px(74);
        feedHolder.shopName.setMaxWidth(shopNameWidth);

        // `_source` is read at the top level of the data, not under "ext".
        boolean isHeadLine = TextUtils.equals(getStringFromJSON(data, "_source"), "HeadLine");

        //具体布局调整
        ViewGroup.LayoutParams params = feedHolder.image.getLayoutParams();
        if (isHeadLine) {// 头条展现大图
            params.width = wh[2];
            params.height = wh[3];
            feedHolder.feedTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        } else {
            params.width = wh[0];
            params.height = wh[1];
            feedHolder.feedTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
        // The same layout params object is changed and then reassigned, so both the size and the
        // text size are reset on every bind and a reused view does not keep the headline size.
        feedHolder.image.setLayoutParams(params);

        //SPM 绑定
        if (isHeadLine) {
            SpmMonitorWrap.setViewSpmTag("a13.b42.c300.d398", root);
        } else {
            // Non-headline items build the tag from `_spm_c` and `_index`; when these are null,
            // `String.format` inserts "null".
            SpmMonitorWrap.setViewSpmTag(String.format("a13.b42.%s.%s", getStringFromJSON(data, "_spm_c"), getStringFromJSON(data, "_index")), root);
        }

        //点击事件
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap spmMap = new HashMap();
                if (isHeadLine) {
                    spmMap.put("shopid", getStringFromJSON(data, "ext", "shopId"));
                    spmMap.put("objectid", getStringFromJSON(data, "ext", "feedId"));
                    SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b42.c300.d398", spmMap, new String[0]);
                } else {
                    spmMap.put("objectid", getStringFromJSON(data, "ext", "feedId"));
                    spmMap.put("title", getStringFromJSON(data, "_labelName"));
                    SpmMonitorWrap.behaviorClick(v.getContext(), String.format("a13.b42.%s.%s", getStringFromJSON(data, "_spm_c"), getStringFromJSON(data, "_index")), spmMap, new String[0]);
                }

                // The URL is chosen in order: the item's `actionUrl`, then a feeds URL with the
                // location from `LocationCityMgr`, then one with the last LBS location, then the
                // same URL with only a fixed `cityId`.
                String actionUrl = getStringFromJSON(data, "ext", "actionUrl");
                if (!TextUtils.isEmpty(actionUrl)) {
                    LogCatLog.d("FeedResolver", "use actionUrl");
                    AlipayUtils.executeUrl(actionUrl);
                } else {
                    MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
                    // Builds the manager on the current top activity, with null as its second
                    // argument.
                    LocationCityMgr locationCityMgr = new LocationCityMgr(context.getTopActivity().get(), null);
                    LBSLocation lastKnownLocation = LBSLocationWrap.getInstance().getLastLocation("o2oHomePage");
                    LocationCityMgr.Location location = locationCityMgr.getHomeRpcParam(lastKnownLocation);

                    String feedsUrl = "alipays://platformapi/startapp?appId=20000991&feedsType=MULTI&cityId=%s&x=%s&y=%s";
                    if (location != null) {
                        LogCatLog.d("FeedResolver", "use Location");
                        // The format arguments fill `cityId`, `x` and `y` in that order: ad code,
                        // longitude, latitude.
                        AlipayUtils.executeUrl(String.format(feedsUrl, location.adCode, location.longitude, location.latitude));
                    } else if (lastKnownLocation != null) {
                        LogCatLog.d("FeedResolver", "use LBS");
                        AlipayUtils.executeUrl(String.format(feedsUrl, lastKnownLocation.getAdCode(), lastKnownLocation.getLongitude(), lastKnownLocation.getLatitude()));
                    } else {
                        LogCatLog.d("FeedResolver", "use 330100");
                        AlipayUtils.executeUrl("alipays://platformapi/startapp?appId=20000991&feedsType=MULTI&cityId=330100");
                    }
                }
            }
        });
        // Always reports success after the views are bound and the listener is set.
        return true;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
        return resolve(templateContext.rootView, holder, templateContext.data);
    }
}
