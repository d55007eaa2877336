/*
 * Red-dot badge for a wealth widget that hides itself once the user has acknowledged the widget's
 * current tag. setMarkTag sets the tag and widget id and refreshes the badge. ackClick saves the
 * tag as acknowledged and refreshes it. updateFlag compares the tag with the acknowledged one,
 * which it reads from an in-memory cache and falls back to shared preferences. Both stores are
 * keyed by user id plus widget id, so each user keeps separate acknowledgement state per widget.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.widgets.asset.utils.AssetCacheHelper;
import com.alipay.android.widgets.asset.utils.UserInfoCacher;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

public class WealthWidgetMsgFlag extends BadgeView {
    /**
     * Tag last read from the acknowledgement cache by updateFlag; ackClick compares against it to
     * skip a redundant write.
     */
    private String cachedTag;
    /**
     * Current tag for the widget; an empty or null tag means there is nothing to acknowledge.
     */
    private String tag;

    public WealthWidgetMsgFlag(Context context) {
        this(context, null);
    }

    public WealthWidgetMsgFlag(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public WealthWidgetMsgFlag(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.cachedTag = null;
        // Shows a plain dot with a count of 1, since the badge only signals that something is new.
        setStyleAndMsgCount(BadgeStyle.POINT, 1);
    }

    /**
     * Stores the current tag as acknowledged, then refreshes; afterwards cache and tag match, so
     * updateFlag hides the badge.
     */
    public void ackClick() {
        if (TextUtils.isEmpty(this.tag)) {
            return;
        }
        // Writing only when the tag differs from the last read value avoids a preference write on
        // repeated clicks.
        if (!TextUtils.equals(this.cachedTag, this.tag)) {
            AssetCacheHelper instance = AssetCacheHelper.getInstance();
            String widgetId = getWidgetId();
            String str = this.tag;
            UserInfo userInfo = UserInfoCacher.getInstance().userInfo;
            String userId;
            if (userInfo != null) {
                userId = userInfo.getUserId();
            } else {
                // With no cached user the key is just the widget id, so logged-out
                // acknowledgements share one slot per widget.
                userId = "";
            }
            // Remember the acknowledged tag in memory and in preferences
            instance.valueCache.put(userId + widgetId, str);
            // Memory and preferences use the same suffix: user "u1" and widget "w2" give cache key
            // "u1w2" and preference key "widget_redPoint_preference" followed by "u1w2".
            instance.preferences.edit().putString("widget_redPoint_preference" + userId + widgetId, str).apply();
            LoggerFactory.getTraceLogger().debug("WealthWidgetMsgFlag", "put cacheTag=" + str + " : " + userId + "|" + widgetId);
        }
        updateFlag();
    }

    /**
     * A non-empty tag is stored with its widget id and the badge is re-evaluated; an empty or null
     * tag hides the badge without touching the cache.
     */
    public void setMarkTag(String str, String str2) {
        if (!TextUtils.isEmpty(str)) {
            this.tag = str;
            setWidgetId(str2);
            updateFlag();
            return;
        }
        this.tag = str;
        // 8 is View.GONE, matching the hidden state used in updateFlag.
        setVisibility(8);
    }

    /**
     * Shows the badge unless the acknowledged tag for this user and widget equals the current tag.
     */
    protected void updateFlag() {
        String str = this.tag;
        AssetCacheHelper instance = AssetCacheHelper.getInstance();
        String widgetId = getWidgetId();
        UserInfo userInfo = UserInfoCacher.getInstance().userInfo;
        String userId;
        if (userInfo != null) {
            userId = userInfo.getUserId();
        } else {
            userId = "";
        }
        LoggerFactory.getTraceLogger().debug("WealthWidgetMsgFlag", "userId=" + userId);
        // On a memory cache miss, load the acknowledged tag from preferences
        if (instance.valueCache.get(userId + widgetId) == null) {
            // A missing preference yields the empty string, which is then cached, so later calls
            // skip the preference read; with a non-empty tag this still shows the badge.
            String string = instance.preferences.getString("widget_redPoint_preference" + userId + widgetId, "");
            LoggerFactory.getTraceLogger().debug("WealthWidgetMsgFlag", "get cacheTag=" + string + " : " + userId + "|" + widgetId);
            instance.valueCache.put(userId + widgetId, string);
        }
        this.cachedTag = instance.valueCache.get(userId + widgetId);
        LoggerFactory.getTraceLogger().debug("WealthWidgetMsgFlag", "cacheTag=" + this.cachedTag + " currentTag=" + str);
        // Example: acknowledged "v1" and current tag "v2" make the badge visible; once ackClick
        // stores "v2" it goes away.
        if (StringUtils.equals(this.cachedTag, str)) {
            setVisibility(View.GONE);
            LoggerFactory.getTraceLogger().debug("WealthWidgetMsgFlag", "show=false;" + getWidgetId() + "|" + this.tag);
            return;
        }
        setVisibility(View.VISIBLE);
        LoggerFactory.getTraceLogger().debug("WealthWidgetMsgFlag", "show=true;" + getWidgetId() + "|" + this.tag);
    }
}
