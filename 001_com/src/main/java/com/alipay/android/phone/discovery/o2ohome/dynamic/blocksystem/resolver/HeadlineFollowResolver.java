/*
 * Binds one followed-author card from a JSON item. It hides the card when "ext" is missing.
 * Otherwise it shows a point badge when the item's createTime is newer than the time stored for
 * that author in a "headline_follow" cache, loads the author logo and records an exposure. It then
 * attaches a click listener that receives the author id, update time and holder. prepare must run
 * before resolve, since it creates mCacheHelper and sets size.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.discovery.o2ohome.util.SharedCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

public class HeadlineFollowResolver implements IResolver {
    private static final String TAG = "HeadlineFollowResolver";
    boolean _fromHomePage = false;
    SharedCacheHelper mCacheHelper;
    /**
     * Pixel size used for both logo width and height; prepare replaces 90 with the pixel value of
     * 30dp.
     */
    private int size = 90;

    public Object getConfig() {
        return null;
    }

    @Override
    public IResolver.ResolverHolder prepare(View view, Object params) {
        _fromHomePage = !(view.getContext() instanceof HeadlineActivity);
        mCacheHelper = new SharedCacheHelper("headline_follow");
        size = CommonUtils.dp2Px(30.0f);
        return new HeadlineFollowResolver$FollowResolver(view);
    }

    public boolean resolve(View view, IResolver.ResolverHolder holder, Object data) {
        HeadlineFollowResolver$FollowResolver followResolver = (HeadlineFollowResolver$FollowResolver) holder;
        final JSONObject result = (JSONObject) data;
        // The view carries the raw item as its tag even when the card is hidden just below.
        view.setTag(data);

        // A missing ext returns early, before any badge, logo, spm or listener work; the VISIBLE
        // call after it undoes a hide left by an earlier call on the same view.
        final JSONObject ext = (JSONObject) result.get("ext");
        if (ext == null) {
            view.setVisibility(View.GONE);
            LogCatLog.d(TAG, "ext is null");
            return false;
        }
        view.setVisibility(View.VISIBLE);

        final String authorId = ext.getString("authorId");
        // getLongValue yields 0 when createTime is absent, and 0 never beats the stored default of
        // 0, so no dot shows; createTime 1500 against a stored 1200 shows it.
        long updateTime = ext.getLongValue("createTime");
        // An empty author id only hides the badge; the logo, tracking and click binding still run.
        if (TextUtils.isEmpty(authorId)) {
            followResolver.badgeView.setVisibility(View.GONE);
            LogCatLog.d(TAG, "authorId is empty");
        } else {
            // show the red dot when the author has posted since the last visit
            if (updateTime > mCacheHelper.getLong("update_time_" + authorId, 0L)) {
                followResolver.badgeView.setStyleAndMsgCount(BadgeStyle.POINT, 1);
                followResolver.badgeView.setVisibility(View.VISIBLE);
            } else {
                followResolver.badgeView.setVisibility(View.GONE);
            }

        }
        // Loads the logo URL at size by size, with the default user icon as its placeholder.
        ImageBrowserHelper.getInstance().bindImage(followResolver.logo, ext.getString("logo"), R.drawable.default_user_icon, size,
                size, "O2O_home");

        // spm
        final Map<String, String> extParams = new HashMap<>();
        extParams.put("name", result.getJSONObject("ext").getString("name"));
        extParams.put("star_id", result.getJSONObject("ext").getString("authorId"));
        extParams.put("title", result.getString("_labelName"));
        extParams.put("typeid", "4");
        // Uses the same spm id scheme as the square resolver, with typeid "4" and author fields in
        // place of article fields.
        String labelIndex = result.getString("_labelIndex");
        String firstpage = _fromHomePage ? "a13.b42" : "a13.b1681";
        final String spmId;
        if ("1".equals(labelIndex)) {
            spmId = String.format("%s.c300.%s", firstpage, result.getString("_index"));
        } else {
            spmId = String.format("%s.c300_%s.%s", firstpage, labelIndex, result.getString("_index"));
        }
        SpmMonitorWrap.behaviorExpose(view.getContext(), spmId, extParams, new String[0]);
        SpmMonitorWrap.setViewSpmTag(spmId, view);
        
        final HeadlineFollowResolver$FollowResolver holder_final = followResolver;

        // The listener gets the holder with authorId and updateTime, so a click can act on this
        // card's badge and its cached time.
        view.setOnClickListener(new HeadlineFollowClickListener(this, ext, authorId, updateTime, holder_final, spmId,
                extParams));
        // Returns true here, while the missing-ext path returns false.
        return true;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder resolverHolder) {
        return resolve(templateContext.rootView, resolverHolder, templateContext.data);
    }
}
