/*
 * Responds to a choice in the publish pop-up list on the home page. It first refuses when the
 * daily publish allowance is used up or the app is offline. It then maps the chosen item to a
 * PublishDynamicsPersenter message type and builds a Bundle of editor options from that type.
 * Finally it starts the timeline publish service, with the presenter's publishmentListener as the
 * result callback. The click is tracked afterwards unless one of the two checks returned early.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APListPopDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.pubsvc.tmlife.presenter.PublishDynamicsPersenter;

import java.util.List;

/**
 *@ClassName:    HomePublishItemClickListener
 *@Description:  点击发布按钮后，弹出框选项点击回调监听器
 */

final class HomePublishItemClickListener implements APListPopDialog.OnItemClickListener {
	final List items;

    final TMLifeHomeActivity activity;

    HomePublishItemClickListener(TMLifeHomeActivity pactivity, List pitems) {
        this.activity = pactivity;
        this.items = pitems;
    }
    @Override
    public void onItemClick(int paramInt) {

        // Only a remaining count of exactly zero blocks publishing; the toast fills the daily
        // maximum count into the limit message.
        if (this.activity.homeInfo.publishRule.dailyDynimacRestCount.intValue() == 0) {
            AUToast.showToastWithSuper(this.activity, R.drawable.toast_exception,
                    this.activity.getString(StringIds.publish_limit_daily, new Object[]{
                            this.activity.homeInfo.publishRule.dailyDynimacMaxCount}),
                    Toast.LENGTH_SHORT);
            LogCatUtil.debug("PP_TMLifeHomeActivity", "dailyDynimacRestCount 0");
            return;
        }

        // An app whose status is "OFFLINE" gets the forbidden dialog instead of the editor; this
        // check runs after the quota check, so an exhausted quota shows the toast even for an
        // offline app.
        if(TextUtils.equals(activity.homeInfo.appInfo.appStatus, "OFFLINE")){
        	TMLifeHomeActivity.showPublishForbiddenDialog(activity);
            LogCatUtil.debug("PP_TMLifeHomeActivity", "APP_STATUS_OFFLINE");
            return;
        }

        // items holds the option keys in the order they are shown, so paramInt indexes it
        // directly; for example, with ["edit", "album"], paramInt 1 selects "album".
        String publishItem = (String)items.get(paramInt);
        PublishDynamicsPersenter persenter = new PublishDynamicsPersenter(activity);
        // A null item skips the whole publish flow but still reaches the tracking call at the end.
        if (publishItem == null) {
            LogCatUtil.warn("PP_PublishDynamicsPersenter", "handlePublishRequest param null");
        } else {
            // 根据选中的选项确定发布类型
            try {
                // Any key other than the three known ones leaves msgType at the presenter's
                // initial value; an exception raised here is logged and the flow continues.
                switch (publishItem) {
                    case "edit":
                        persenter.msgType = PublishDynamicsPersenter.MsgType.TEXT;
                        break;
                    case "album":
                        persenter.msgType = PublishDynamicsPersenter.MsgType.IMAGE;
                        break;
                    case "capture":
                        persenter.msgType = PublishDynamicsPersenter.MsgType.CAP;
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                LogCatUtil.error("PP_PublishDynamicsPersenter", e);
            }
            ActivityApplication application = (ActivityApplication) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findAppById("20001119");
            SocialSdkTimelinePublishService publishService = (SocialSdkTimelinePublishService) AlipayApplication.getInstance()
                    .getMicroApplicationContext()
                    .getExtServiceByInterface(SocialSdkTimelinePublishService.class.getName());
            Bundle bundle = new Bundle();
            String publishMode = "publishModeText";
            // Tracing "album": IMAGE gives publishModePicture with selectPicture true, while
            // "capture" gives publishModeCAP with selectPicture false.
            switch (persenter.msgType) {
                case TEXT:
                    publishMode = "publishModeText";
                    bundle.putBoolean("selectPicture", true);
                    break;
                case CAP:
                    publishMode = "publishModeCAP";
                    bundle.putBoolean("selectPicture", false);
                    break;
                case IMAGE:
                    publishMode = "publishModePicture";
                    bundle.putBoolean("selectPicture", true);
                    break;
                default:
                    break;
            }
            // When no case matched, selectPicture was never written, so it falls back to true
            // here.
            if (!bundle.containsKey("selectPicture")) {
                bundle.putBoolean("selectPicture", true);
            }
            // The editor is limited to text and pictures: video, links, mentions, location and
            // range editing are all switched off, and text is capped at 200 characters.
            bundle.putBoolean("canPublishVideo", false);
            bundle.putBoolean("canShowLink", false);
            bundle.putBoolean("selectAtPerson", false);
            bundle.putBoolean("selectLocation", false);
            bundle.putBoolean("canEditRange", false);
            bundle.putString("rangeTitle", persenter.activity.getString(StringIds.tmlift_publish_group));
            bundle.putString("placeholder", persenter.activity.getString(StringIds.tmlift_publish_hint));
            bundle.putString("publishMode", publishMode);
            bundle.putString("pageTitle", persenter.activity.getString(StringIds.tmlift_publish_title));
            bundle.putString("userName", persenter.activity.homeInfo.appInfo.appName);
            bundle.putString("userHeadUrl", persenter.activity.homeInfo.appInfo.logoUrl);
            bundle.putInt("textMaxLength", 200);
            // Publish results come back through the presenter's publishmentListener, not through
            // this listener.
            publishService.startTextPicturePublishment(application, publishMode, bundle, persenter.publishmentListener);
        }
        
        ChannelTracker.trackMenuItemClick(this, publishItem,this.activity.publicId);
    }
}
