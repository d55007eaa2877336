/*
 * Declares the abstract timeline service: sharing into the feed, reading moment status by business
 * type, deleting feeds, turning a media message into a string, tracking the feed-session message
 * mark, and loading the timeline module by tag. onCreate and onDestroy only log under "pb", and
 * every other method is left to a subclass.
 */
package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 好友动态功能
 */
public abstract class SocialSdkTimeLineService extends ExternalService {

    /**
     * Logs only, the same as the contact and group services.
     */
    @Override
    public void onCreate(Bundle arg0) {
        SocialLogger.info("pb", "SocialSdkTimelineService onCreate");

    }

    @Override
    public void onDestroy(Bundle arg0) {
        SocialLogger.info("pb", "SocialSdkTimelineService onDestroy");
    }

    /** 分享消息到好友动态 */
    public abstract void shareMessageDirect(ShareModel shareModel);

    /** 加载bizType 的动态状态 */
    public abstract HashMap getMomentsStatusByBizType(ArrayList bizArray);

    /** 将多媒体消息转换为字符串 */
    public abstract String mediaMessage2String(SocialMediaMessage message);

    /** 删除用户主页动态 */
    public abstract boolean deleteUsersHomeFeed(List bizTypeList);

    /** 查询动态会话消息标记 */
    public abstract int queryFeedSessionMsgMark(int unreadFeedCount);

    /** 清除动态会话消息标记 */
    public abstract void clearFeedSessionMsgMark(int deleteOrClear);

    /**
     * loadMoreModule, loadTimeLineModule and refreshTimeLineModule take a String tag;
     * isModuleLoaded repeats the method of the same name in the contact and group services.
     */
    public abstract void loadMoreModule(String tag);
    
    public abstract void loadTimeLineModule(String tag);
    
    public abstract void refreshTimeLineModule(String tag);

    public abstract boolean isModuleLoaded();

    /**
     * Takes a long message id, wider than the int used by the mark query and clear methods.
     */
    public abstract void updateSharedFeedSessionMsg(long deletedToMaxMsgId);

    /**
     * 根据指定clientId删除动态
     */
    public abstract void deletePersonalFeedByClientId(String clientId);

    /**
     * Overload of mediaMessage2String that adds a Bundle of extended values alongside the message.
     */
    public abstract String mediaMessage2String(SocialMediaMessage message, Bundle mExtendValues);
}
