/*
 * Defines the abstract external service contract for group features. It covers setting the home
 * activity, querying and updating group messages and unread counts, and listing joined groups
 * either synchronously or through a QueryResultHandler. It also covers sharing and publishing to
 * groups, and reading or writing the recommend switch, with results reported through
 * OnOperateRecommendResult. The class implements the share route channel interface, so an
 * implementation also serves as a share channel.
 */
package com.alipay.mobile.group;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.service.ShareRouteService;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.view.ProfileBaseCardView;

import java.util.List;

import org.json.JSONArray;

public abstract class GroupService extends ExternalService implements ShareRouteService.IShareChannel {
	public static final String KEY_SCENE_NAME = "sceneName";
	public static final String KEY_SINGLE_COMMUNITY_ID = "communityId";
	public static final String KEY_MULTI_COMMUNITY_LIST = "communityList";
	public static final String KEY_TITLE = "title";
	public static final String KEY_LOGO_URL = "logoUrl";

	/**
	 * set GroupHomeActivity implementation class of different App
	 * @param groupHomeActivity
	 */
	public abstract void setGroupHomeActivity(Activity groupHomeActivity);
	
	 /** 查询群消息服务外调接口 */
	public abstract Bundle queryGroupMsgExternal(String userId, String communityId);
	 /** 更新群消息服务外调接口 */
	public abstract void updateGroupMsgExternal(List communityList);
	
	public abstract void updateUnreadMsgNum();
	
	public abstract JSONArray queryMyJoinedGroups();

	/**
	 * Asynchronous counterpart of queryMyJoinedGroups; the handler receives the list as a
	 * JSONArray instead of a return value.
	 */
	public abstract void queryMyJoinedGroupsAsync(QueryResultHandler queryResultHandler);
	
	public abstract ProfileBaseCardView buildMyJoinedGroups(BaseActivity baseActivity);
	
	public abstract void shareToGroups(ShareContent param);
	/**
	 * Reads only the locally stored switch and makes no request, whereas getRecommendStatus
	 * reports through its callback.
	 */
	public abstract boolean getRecommendStatusFromLocal();
	public abstract void getRecommendStatus(OnOperateRecommendResult callback);
	public abstract void setRecommendStatus(boolean recommend, OnOperateRecommendResult callback);

	public abstract void publishToGroups(SocialMediaMessage msg, Bundle options);

    public abstract void handlePublish(Bundle data);
	
	/**
	 * Query and set both report through one method, so implementations must branch on the
	 * operation string to tell them apart.
	 */
	public interface OnOperateRecommendResult {
		public static final String OPERATE_QUERY = "query";
		public static final String OPERATE_SET = "set";

		/**
		 * 查询&设置推荐的结果
		 * @param operation 代表操作类型是查询还是设置，查询为{OPERATE_QUERY}，设置为{OPERATE_SET}；
		 * @param operatingResult 代表请求是否成功；
		 * @param isTurnOn 代表是否开启
		 */
		public void onOperateResult(String operation, boolean operatingResult, boolean isTurnOn);
	}
	
	/**
	 * The JSONArray may be null when the query fails, so handlers must check for it.
	 */
	public interface QueryResultHandler {
        public void onQueryFinished(JSONArray communityList);
    }
}
