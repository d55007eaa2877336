/*
 * Declares the timeline contract of the social SDK as an abstract ExternalService: module load and
 * refresh, feed deletion by client id, feed session unread marks, and conversion of a
 * SocialMediaMessage to a String. Only the lifecycle hooks have bodies, and they log under "pb".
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

public abstract class SocialSdkTimeLineService extends ExternalService {

	public abstract void deletePersonalFeedByClientId(String clientId);
	public abstract boolean isModuleLoaded();
	public abstract void refreshTimeLineModule(String from);
	public abstract void loadTimeLineModule(String from);
	public abstract void loadMoreModule(String from);
	public abstract HashMap<String, Integer> getMomentsStatusByBizType(ArrayList<String> ids);
	public abstract void clearFeedSessionMsgMark(int from);
	public abstract void shareMessageDirect(ShareModel from);
	public abstract boolean deleteUsersHomeFeed(List<String> clientIds);
	/**
	 * The two overloads differ only by the Bundle of extended values, which the one-argument form
	 * has no way to receive.
	 */
	public abstract String mediaMessage2String(SocialMediaMessage message);
	public abstract String mediaMessage2String(SocialMediaMessage message, Bundle mExtendValues);
	public abstract int queryFeedSessionMsgMark(int unreadFeedCount);
	public abstract void updateSharedFeedSessionMsg(long deletedToMaxMsgId);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The logged name spells Timeline with a lowercase l, so a log search for the exact class
		// name will not match this line.
		SocialLogger.info("pb", "SocialSdkTimelineService onCreate");
	}
	
	@Override
	public void onDestroy(Bundle savedInstanceState) {
		SocialLogger.info("pb", "SocialSdkTimelineService onDestroy");
	}
}
