/*
 * Abstract chat service covering sharing, forwarding, local message storage, chat backgrounds and
 * chat-page tracking. Many share entry points take a Bundle and report through
 * ShareSelectCallback, ShareResultCallback or ShareHandler. Three getters read those callbacks
 * back, and clearCallback is the matching cleanup. Module loading, via loadChatModule,
 * loadMoreModule, refreshChatModule and isModuleLoaded, sits beside local storage, via
 * saveLocalMessage, saveLocalMessageFromTarget and generateMessageIncrementalId. The lifecycle
 * hooks only log.
 */
package com.alipay.mobile.personalbase.service;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.contact.QueryDisBriefCallback;
import com.alipay.mobile.framework.service.ext.contact.QueryDiscussionLivenessCallback;
import com.alipay.mobile.framework.service.ext.contact.ShareHandler;
import com.alipay.mobile.framework.service.ext.contact.ShareResultCallback;
import com.alipay.mobile.framework.service.ext.contact.ShareSelectCallback;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.LocalTempMessage;
import com.alipay.mobile.personalbase.model.ShareModel;

import java.util.List;

public abstract class SocialSdkChatService extends ExternalService {

	/**
	 *
	 * @param context 当前Activity
     * @param shareContent Bundle Value
     */
	public abstract void showCommonShareDialog(Activity context, Bundle shareContent, ShareSelectCallback selectCallback);

	/**
	 * forwardMessages, shareEmotion and shareMessage(Bundle, …) share one shape: Bundle content
	 * in, outcome to resultCallback, and shareHandler passed alongside.
	 */
	public abstract void forwardMessages(Bundle msgIdBiMap, ShareResultCallback resultCallback,ShareHandler shareHandler);

	public abstract void shareEmotion(Bundle emotion, ShareResultCallback resultCallback, ShareHandler shareHandler);

	public abstract void shareMessage(Bundle message, ShareResultCallback resultCallback, ShareHandler shareHandler);

	public abstract void queryDiscussionLiveness(String bizParam1, String bizParam2, QueryDiscussionLivenessCallback callback);

	public abstract void queryDisBriefInfo(String discussionId, String userId, QueryDisBriefCallback callback);

	public abstract void setChatBg(Bundle bgInfo);

	public abstract void deleteAllChatMsg();

    public abstract void restoreLostMsgs();

	/**
	 * Pairs with getCurrentChatPage below, which reads the page string set here.
	 */
	public abstract void setCurrentChatPage(String chatPage);

	/**
	 * 获取当前聊天页面
	 */
	public abstract String getCurrentChatPage();

	/**
	 * Returns an int whose values are defined by the implementing class.
	 */
	public abstract int getCurrentChatState();

	/**
	 * Of the three shareMessage overloads, only this one takes no callback, so the caller gets no
	 * result from this call.
	 */
	public abstract void shareMessage(ShareContent shareContent);


	public abstract boolean isChatDataManagerGood(String chatId);

	/**
	 * 撤销预下载的自定义文件的文件
	 * @param targetType 目标id的类型
	 * @param targetId 目标的id
	 */
	public abstract void cancelPreDownloadByTarget(String targetType, String targetId);

	public abstract void deleteAllPrivateChatMsg();

	public abstract void deleteAllDiscussionChatMsg();

	public abstract void loadChatModule(String word);

	/**
	 * The list is raw, so its element type is not fixed by the signature.
	 */
	public abstract void removeMsgTempCache(List messageList);

	public abstract void loadMoreModule(String msgId);

	//更新消息内容
	public abstract void refreshChatModule(String word);

	/**
	 * 判定是否是特殊的消息类型
	 * @param chatType 会话类型
	 * @param msgType 消息类型
	 * @param title 消息描述
	 * @return true 特殊的消息
	 */
	public abstract boolean shouldSpecialCacheMsg(String chatType, String msgType, String title);

	/**
	 * 保存消息
	 * @param tempMessage 待保存的消息
	 */
	public abstract void saveLocalMessage(LocalTempMessage tempMessage);

	/**
	 * 生成一条消息的本地Id
	 * @return Id
	 */
	public abstract long generateMessageIncrementalId();
    /**
     * 生成一条消息的本地Id
     * @return Id
     */
    public abstract long generateMessageIncrementalId(String targerId);

	/**
	 * 清除所有的微聊背景
	 */
	public abstract void clearAllChatBg();

	/**
	 * 是否在预下载缓存中
	 * @param fileKey 文件key
	 */
	public abstract boolean isInPreDownCache(String fileKey);


	/**
     * 保存其他应用的消息
	 * @param bizType 消息类型
	 */
	public abstract void savePbMessageFromOtherApp(String bizType, String bundles);

	/**
	 * Unlike saveLocalMessage it returns a value, typed Object, so callers must cast it to what
	 * the implementation returns.
	 */
	public abstract Object saveLocalMessageFromTarget(LocalTempMessage tempMessage);

	public abstract void setGroupAnnounceInfo(String groupId, String content, String brief, boolean broadCast);

	public abstract boolean isModuleLoaded();

	/**
	 * Drives a share from a ShareModel; selection and result arrive through two separate
	 * callbacks.
	 */
	public abstract void shareMessage(ShareModel shareModel,boolean comfirm2,ShareSelectCallback shareSelectCallback,ShareResultCallback shareResultCallback);

	/**
	 * 直接分享消息：
	 * @param shareModel 消息体
	 * @param targetId 接受者的id
	 * @param targetType 接收者的类型
	 * @param shareResultCallback 分享回调
	 */
	public abstract void shareMessageDirectly(ShareModel shareModel, String targetId, String targetType, ShareResultCallback shareResultCallback);

	/**
	 * Read back the share callbacks; clearCallback below is the matching cleanup.
	 */
	public abstract ShareResultCallback getShareResultCallback();
	public abstract ShareSelectCallback getShareSelectCallback();
	public abstract ShareHandler getShareHandler();

	/**
	 * 清除回调
	 */
	public abstract void clearCallback();

    /**
     * Shows the share dialog only: unlike the ShareModel overload of shareMessage with the same
     * first three arguments, it takes no ShareResultCallback.
     */
    public abstract void showShareDialog(ShareModel shareModel, boolean confirm2, ShareSelectCallback shareSelectCallback);

    /**
     * Lifecycle hooks only log under tag pb; subclasses get no other base behaviour.
     */
    @Override
    public void onCreate(Bundle bundle) {
        SocialLogger.info("pb", "SocialSdkChatService onCreate");
    }

    @Override
    public void onDestroy(Bundle bundle) {
        SocialLogger.info("pb", "SocialSdkChatService onDestroy");
    }
}
