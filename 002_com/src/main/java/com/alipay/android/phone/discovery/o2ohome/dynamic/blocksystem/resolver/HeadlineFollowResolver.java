package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.discovery.o2ohome.util.SharedCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.Map;

public class HeadlineFollowResolver implements IResolver {

    private static final String TAG = "HeadlineFollowResolver";
    /**
     * Placeholder only. prepare replaces it with 30dp in pixels before any resolve.
     */
    private int size = 90;
    public static class FollowResolver extends ResolverHolder {

        public BadgeView   badgeView;
        public ImageView   logo;

        FollowResolver(View view) {
            badgeView = (BadgeView) view.findViewWithTag("red");
            logo = (ImageView) view.findViewWithTag("logo");
        }
    }

    @Override
    public ResolverHolder prepare(View rootView, Object data) {
        // Each prepare builds a new helper on the same "headline_follow" name. resolve needs
        // prepare to have run first, or this field is null.
        mCacheHelper = new SharedCacheHelper("headline_follow");
        size = CommonUtils.dp2Px(30);
        return new FollowResolver(rootView);
    }

    SharedCacheHelper mCacheHelper;

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder resolverHolder) {
        final FollowResolver holder = (FollowResolver) resolverHolder;
        final JSONObject jsonObj = (JSONObject) templateContext.data;
        templateContext.rootView.setTag(templateContext.data);

        final JSONObject ext = (JSONObject) jsonObj.get("ext");
        // A card without ext is hidden and gets no image, badge, log or click binding.
        if (ext == null) {
            templateContext.rootView.setVisibility(View.GONE);
            O2OLog.getInstance().debug(TAG, "ext is null");
            return false;
        }
        final String authorId = ext.getString("authorId");
        // A missing createTime reads as 0, which never beats the stored default of 0, so no dot
        // shows.
        final long createTime = ext.getLongValue("createTime");
        if (TextUtils.isEmpty(authorId)) {
            holder.badgeView.setVisibility(View.GONE);
            O2OLog.getInstance().debug(TAG, "authorId is empty");
        } else {
            // The dot shows only when this item is newer than the last time stored for the author.
            // With createTime 1500 and 1200 stored, the dot shows. After a click stores 1500, it
            // no longer shows.
            if (createTime > mCacheHelper.getLong("update_time_" + authorId, 0)) {
                holder.badgeView.setStyleAndMsgCount(BadgeStyle.POINT, 1);
                holder.badgeView.setVisibility(View.VISIBLE);

            } else {
                holder.badgeView.setVisibility(View.GONE);
            }
        }

        // The same size is used for width and height.
        ImageBrowserHelper.getInstance().bindImage(holder.logo, ext.getString("logo"), R.drawable.default_user_icon, size, size, "O2O_HomePage");
        final Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("name", jsonObj.getJSONObject("ext").getString("name"));
        paramMap.put("star_id", jsonObj.getJSONObject("ext").getString("authorId"));
        paramMap.put("title", jsonObj.getString("_labelName"));
        paramMap.put("typeid", "4");
        String index = jsonObj.getString("_labelIndex");

        String spmPrefix = "";
        if (templateContext.rootView.getContext() instanceof HeadlineActivity) {
            spmPrefix = "a13.b1681";
        } else if (LoggerFactory.getLogContext() != null && StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container")) {
            spmPrefix = "a13.b42";
        } else if (LoggerFactory.getLogContext() != null && StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")) {
            spmPrefix = "a13.b4184";
        }

        final String spmId;
        // Same spm layout as the square card: label index "1" drops the "_<label>" suffix from
        // c300.
        if ("1".equals(index)) {
            spmId = String.format("%s.c300.%s", spmPrefix, jsonObj.getString("_index"));
        } else {
            spmId = String.format("%s.c300_%s.%s", spmPrefix, index, jsonObj.getString("_index"));
        }

        SpmMonitorWrap.behaviorExpose(templateContext.rootView.getContext(), spmId, paramMap);
        SpmMonitorWrap.setViewSpmTag(spmId, templateContext.rootView);
        templateContext.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated tap is dropped entirely, including its click log.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                String jumpUrl = ext.getString("jumpUrl");
                if (!TextUtils.isEmpty(jumpUrl)) {
                    AlipayUtils.executeUrl(jumpUrl);
                    // The timestamp is stored only when there is a jump url, an author id and a
                    // positive createTime. An empty url leaves both the dot and the stored time
                    // untouched, but still logs the click.
                    if (!TextUtils.isEmpty(authorId) && createTime > 0) {
                        mCacheHelper.setLong("update_time_" + authorId, createTime);
                    }
                    // Hides the dot at once rather than waiting for the next rebind.
                    holder.badgeView.setVisibility(View.GONE);
                } else {
                    O2OLog.getInstance().debug(TAG, "jumpUrl is empty");
                }
                SpmMonitorWrap.behaviorClick(v.getContext(), spmId, paramMap);
            }
        });
        return true;
    }
}
