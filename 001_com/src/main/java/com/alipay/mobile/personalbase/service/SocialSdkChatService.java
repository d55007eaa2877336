/*
 * Abstract chat contract with no state of its own: the lifecycle hooks only log, and every other
 * member is abstract. Together they cover chat module loading, tracking of the current chat page,
 * sharing and forwarding, local message storage and ids, chat backgrounds, and discussion queries
 * answered through callbacks.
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

/**
 * socialsdk chat服务：提供socialsdk底层与工程间的加载和回调。
 *
 */
public abstract class SocialSdkChatService extends ExternalService {
	
	@Override
    public void onCreate(Bundle arg0) {
        SocialLogger.info("pb", "SocialSdkChatService onCreate");
    }

    @Override
    public void onDestroy(Bundle arg0) {
        SocialLogger.info("pb", "SocialSdkChatService onDestroy");
    }
    
	/**
	 * No field backs this flag here, so how it relates to loadChatModule is defined by the
	 * subclass.
	 */
	public abstract boolean isModuleLoaded();
	
	public abstract void clearCallback();
	
	/**
	 * The load, load-more and refresh calls each take only a module name; the base class imposes
	 * no order among them.
	 */
	public abstract void loadChatModule(String moduleName);
	
	public abstract void loadMoreModule(String moduleName);
	
	public abstract void refreshChatModule(String moduleName);
	
	public abstract void setGroupAnnounceInfo(String groupId, String content, String title, boolean isSystemMsg);
	
	public abstract boolean isInPreDownCache(String url);
	
	public abstract void cancelPreDownloadByTarget(String url, String moduleName);

	/**
	 * Counterpart of setCurrentChatPage below; as a plain String contract, how null is handled is
	 * left to the subclass.
	 */
	public abstract String getCurrentChatPage();
	
	public abstract ShareHandler getShareHandler();
	
	/**
	 * 获取当前所在的聊天窗口类型（联系人or讨论组）
	 * @return 聊天窗口类型
	 */
	public abstract int getCurrentChatState();

	public abstract void setCurrentChatPage(String chat);
	
	/**
	 * 获取分享成功的回调函数
	 * @return 分享结果回调
	 */
	public abstract ShareResultCallback getShareResultCallback();
	/**
	 * Like getShareResultCallback, this only declares a return type; no field here holds either
	 * callback.
	 */
	public abstract ShareSelectCallback getShareSelectCallback();
	
	public abstract void deleteAllChatMsg();
 
	public abstract void deleteAllPrivateChatMsg();

	public abstract void deleteAllDiscussionChatMsg();
		
	/**
	 * Unlike the shareMessage overloads, this takes an explicit targetId and extra string and no
	 * ShareSelectCallback.
	 */
	public abstract void shareMessageDirectly(ShareModel messageModel, String targetId,String otherInfo, ShareResultCallback callback);
 
	/**
	 * The shareMessage overloads differ only in parameters: a ShareModel with select and result
	 * callbacks, a ShareContent alone, or a Bundle with a result callback and a ShareHandler.
	 */
	public abstract void shareMessage(ShareModel messageModel, boolean needResultBack,ShareSelectCallback selectCallback, ShareResultCallback resultCallback);
  
	public abstract void shareMessage(ShareContent shareContent);
	
	public abstract void showShareDialog(ShareModel messageModel, boolean needResultBack, ShareSelectCallback callback);
	
	public abstract void showCommonShareDialog(Activity activity, Bundle shareExtraInfo, ShareSelectCallback commonShareSelectCallback);
 
	
	/**
	 * The overload below adds a toUserId argument; both return a long id.
	 */
	public abstract long  generateMessageIncrementalId();
	
	public abstract long  generateMessageIncrementalId(String toUserId);

	public abstract void saveLocalMessage(LocalTempMessage tempMessage);
	
	/**
	 * Takes the same input as saveLocalMessage but returns an Object whose type the implementation
	 * decides.
	 */
	public abstract Object saveLocalMessageFromTarget(LocalTempMessage tempMessage);

	public abstract void savePbMessageFromOtherApp(String fromUserId, String extInfo);
	
	/**
	 * The Bundle-based share, forward and emotion calls share one signature, so what each reads
	 * from the Bundle is defined only by its implementation.
	 */
	public abstract void shareMessage(Bundle bundle,
			ShareResultCallback shareResultCallback, ShareHandler shareHandler);
	
	public abstract void forwardMessages(Bundle bundle,
			ShareResultCallback shareResultCallback, ShareHandler shareHandler);
	
	public abstract void shareEmotion(Bundle bundle,
			ShareResultCallback shareResultCallback, ShareHandler shareHandler);
 
	public abstract void setChatBg(Bundle bundle);

	public abstract void clearAllChatBg();

	public abstract void shareOutAppMsgToCombined(ShareModel shareModel);
	
	public abstract void shareOutAppTLMessage(ShareModel shareModel);
	
	/**
	 * Both discussion queries take a user id and a discussion id and answer through their own
	 * callback type rather than a return value.
	 */
	public abstract void queryDiscussionLiveness(String userId,
			String discussionId, QueryDiscussionLivenessCallback callback);

	public abstract void queryDisBriefInfo(String userId, String discussionId,
			QueryDisBriefCallback callback);

	/**
	 * 检查消息队列，并开启全量扫描与增量扫描
	 */
	public abstract void restoreLostMsgs();


	public abstract boolean isChatDataManagerGood(String chatId);

	/**
	 * 根据策略判断是否需要特殊处理，主要对有红包、好友等类型的消息
	 * @param fromId 消息来源id
	 * @param extInfo 扩展信息
	 * @return 是否需要特殊缓存
	 */
	public abstract boolean shouldSpecialCacheMsg(String fromId, String extInfo);

	/**
	 * 判定是否是特殊的消息类型
	 * @param chatType 会话类型
	 * @param msgType 消息类型
	 * @param title 消息描述
	 * @return true 特殊的消息
	 */
	public abstract boolean shouldSpecialCacheMsg(String chatType, String msgType, String title);

	/**
	 * Takes boxed Long ids; the base class does no null or empty check, so implementations must
	 * handle those lists.
	 */
	public abstract void removeMsgTempCache(List<Long> list);



}
