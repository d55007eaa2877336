/*
 * Builds and keeps up to date an entry row that appears only when the platform service's gray
 * check for "tm_life" passes for the current user. createView inflates the row, sets its title and
 * click URL from gray config and payload, fills memo and badge, and registers the event listener.
 * updateMemoAndBadge reads cached entry info and then hands a TMLifeEntryDbUpdater to a background
 * executor. It does nothing until createView has stored the activity and memo view.
 * unregisterListener removes the same listener instance that createView registered.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.publicplatform.common.api.GrayPayload;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.chatsdk.api.TMLifeEntryInfo;
import com.alipay.mobile.chatsdk.api.TMLifeEventListener;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public final class TMLifeEntryHolder {
    /**
     * Looked up once on first use and then shared by every instance through
     * getPublicPlatformService.
     */
    private static PublicPlatformService publicPlatformService;
    BadgeView badgeView;
    Activity activity;
    ViewGroup container;
    private ThreadPoolExecutor executor;
    private TMLifeEventListener listener = new TMLifeEntryEventListener(this);
    TextView memoView;
    private TextView nameView;
    /**
     * Set true once createView registers the listener.
     */
    public boolean registered;

    public static PublicPlatformService getPublicPlatformService() {
        if (publicPlatformService == null) {
            publicPlatformService = (PublicPlatformService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(PublicPlatformService.class.getName());
        }
        return publicPlatformService;
    }

    /**
     * A non-empty message replaces the text. An empty message keeps any existing text, and the
     * default memo appears only when the view is empty too.
     */
    static void setMemoText(Context context, TextView memoView, String messsage) {
        if (context != null && memoView != null) {
            if (!TextUtils.isEmpty(messsage)) {
                memoView.setText(messsage);
            } else if (TextUtils.isEmpty(memoView.getText())) {
                memoView.setText(context.getString(StringIds.tmlift_entry_default_memo));
            }
        }
    }

    static void updateBadge(BadgeView badgeView, int badgeCount) {
        if (badgeView != null) {
            String style = "point";
            // The style is fixed to "point", so this check passes and only the count decides
            // visibility. Exceptions thrown while setting the badge are logged and swallowed.
            if (TextUtils.equals("num", style) || TextUtils.equals("point", style)) {
                try {
                    if (badgeCount > 0) {
                        badgeView.setVisibility(View.VISIBLE);
                        badgeView.setStyleAndMsgCount(BadgeStyle.fromString(style), badgeCount);
                    } else {
                        // The badge keeps its layout space when the count is
                        // zero or negative.
                        badgeView.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    LogCatUtil.error("PP_TMLifeEntryHolder", e);
                }
            }
        }
    }

    /**
     * Returns null for null arguments or a failed gray check, so callers must handle having no
     * view. The inflated view is not attached to parent.
     */
    public final View createView(Activity activity, ViewGroup parent) {
        if (activity == null || parent == null) {
            return null;
        }
        this.activity = activity;
        // The same payload decides visibility here and supplies the click URL below.
        GrayPayload grayPayload = getPublicPlatformService().queryGrayPayload("tm_life", PubSvcUtil.getCurrentUserId());
        boolean visibility = getPublicPlatformService().queryGrayResult(grayPayload);
        LogCatUtil.debug("PP_TMLifeEntryHolder", "createTMLiftEntryView " + visibility);
        if (!visibility) {
            return null;
        }
        this.container = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.layout_tmlife_entry_view, parent, false);
        this.nameView = (TextView) this.container.findViewById(ViewIds.name);
        this.memoView = (TextView) this.container.findViewById(ViewIds.memo);
        this.badgeView = (BadgeView) this.container.findViewById(ViewIds.badge);
        this.container.setBackground(activity.getResources().getDrawable(DrawableIds.public_home_default_item_selector));
        String entryName = activity.getString(StringIds.tmlift_entry_name);
        Map<String, String> grayConfig = getPublicPlatformService().getGrayConfig("tm_life");
        // The "title" from gray config overrides the default name only when it is non-empty.
        if (grayConfig != null && !TextUtils.isEmpty((CharSequence) grayConfig.get("title"))) {
            entryName = grayConfig.get("title");
        }
        this.nameView.setText(entryName);
        // Runs after the views are found, since it needs memoView and badgeView.
        updateMemoAndBadge();
        String url = "alipays://platformapi/startapp?appId=20001119&target=dynamicPage";
        // Any "url" key in the payload's userInfo replaces the default target, and its value is
        // used as is.
        if (!(grayPayload == null || grayPayload.userInfo == null || !grayPayload.userInfo.containsKey("url"))) {
            url = (String) grayPayload.userInfo.get("url");
        }
        this.container.setOnClickListener(new TMLifeEntryClickListener(this, url, activity));
        this.registered = true;
        LogCatUtil.debug("PP_TMLifeEntryHolder", "registerTMLifeEventListener");
        // Registration comes last, after the view is fully set up.
        getPublicPlatformService().registerTMLifeEventListener(this.listener);
        return this.container;
    }

    public final void updateMemoAndBadge() {
        LogCatUtil.debug("PP_TMLifeEntryHolder", "updateTMLiftEntryMemoAndBadge");
        // Both are set only by createView, so calls before it, or after it returned early, do
        // nothing.
        if (this.activity != null && this.memoView != null) {
            TMLifeEntryInfo info = getPublicPlatformService().getTMLifeEntryInfoFromCache(PubSvcUtil.getCurrentUserId());
            LogCatUtil.debug("PP_TMLifeEntryHolder", "updateTMLiftEntryMemoAndBadge: cache info=" + info);
            // Cached info sets memo and badge together. With no cache, only an empty memo gets the
            // default text and the badge is left alone.
            if (info != null) {
                setMemoText(this.activity, this.memoView, info.msgSummary);
                updateBadge(this.badgeView, info.unreadCount);
                LogCatUtil.debug("PP_TMLifeEntryHolder", "setTMLiftEntryMemoAndBadge " + info.msgSummary + " " + info.unreadCount);
            } else if (TextUtils.isEmpty(this.memoView.getText())) {
                this.memoView.setText(this.activity.getString(StringIds.tmlift_entry_default_memo));
            }
            // The executor is acquired once from TaskScheduleService with NORMAL scheduling and
            // reused on later calls.
            if (this.executor == null) {
                TaskScheduleService service = MicroServiceUtil.getServiceByInterface(TaskScheduleService.class);
                if (service != null) {
                    this.executor = service.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
                }
            }
            // The updater runs on the executor, after the cached values have already been shown.
            this.executor.execute(new TMLifeEntryDbUpdater(this));
        }
    }

    public final void unregisterListener() {
        LogCatUtil.debug("PP_TMLifeEntryHolder", "unRegisterTMLifeEventListener");
        getPublicPlatformService().unRegisterTMLifeEventListener(this.listener);
    }
}
