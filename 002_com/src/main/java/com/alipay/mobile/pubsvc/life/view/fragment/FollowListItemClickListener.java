/*
 * Handles taps on rows of the follow feed list by opening the tapped account's page and then
 * logging a click event. Repeated fast taps are ignored, as are rows whose item is not a
 * FollowAccountShowModel and the advertisement row. A recommended account that is not yet followed
 * (its id is not a key of the view's countMap) opens its detail page through an app URI. Every
 * other account has its "_rec" suffix removed in place, then opens the life home or the public
 * chat, chosen by the bizType prefix. After navigating, it picks a show-type URL from the view's
 * configMap and parses the model's JSON fields for the tracking call. Any failure in that last
 * part is only logged.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.android.main.publichome.dao.impl.ShowInfoExt;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.app.util.LifePrefixChecker;
import com.alipay.mobile.pubsvc.ui.util.PublicNavigator;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.publiccore.client.message.MsgBizType;
import com.alipay.publiccore.client.message.model.MessageSummary;

final class FollowListItemClickListener implements AdapterView.OnItemClickListener {
	final FollowFeedsView feedsView;

	FollowListItemClickListener(FollowFeedsView followFeedsView) {
		this.feedsView = followFeedsView;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {

		// Taps that PpChatUtils judges too close to the last one stop here, so a double tap does
		// not open two pages.
		if (PpChatUtils.isRapidClick())
			return;
		LogCatUtil.debug("FollowFeedsView",  "FollowList onItemClick position: " + position);

		Object obj = parent.getAdapter().getItem(position);
		// Any row whose adapter item is not a FollowAccountShowModel is ignored.
		if (!(obj instanceof FollowAccountShowModel))
			return;

		FollowAccountShowModel model = (FollowAccountShowModel) obj;
		// The "Advertisement_View" id marks a row with no account to open.
		if(TextUtils.equals(model.followObjectId, "Advertisement_View")){
			return;
		}
		
		// An id that is a key of countMap counts as followed; a null countMap counts as not
		// followed.
		boolean followThisAccount = feedsView.countMap != null && feedsView.countMap.keySet().contains(model.followObjectId);
		// Removes every "_rec" occurrence, so "abc_rec" becomes "abc"; ids without the suffix stay
		// unchanged.
		String piecedAccountID = model.followObjectId.replace("_rec", "");
		//没有产生关注触发的跳转
		if(TextUtils.equals(model.latestMsgBox, MsgBizType.RECOMMEND.getCode())
				&& model.followObjectId.contains("_rec")
				&& !followThisAccount){
			// Detail-page URI carrying the stripped account id, the model's bizType and fixed
			// matcher-follow source flags; PpChatUtils.processUri opens it.
			StringBuilder uriBuilder = new StringBuilder();
			uriBuilder.append("alipays://platformapi/startapp");
			uriBuilder.append("?appId=").append("20000047");
			uriBuilder.append("&publicId=").append(piecedAccountID);
			uriBuilder.append("&publicBizType=").append(model.bizType);
			uriBuilder.append("&actionType=gotoPublicDetail&gotoLifeDetail=true&sourceId=" +
					"matcher_follow&matcherFollow=true");
			PpChatUtils.processUri(uriBuilder.toString());    		
		}else{
			// The id is stripped on the model itself, so the tracking call below logs "abc" here,
			// but still logs "abc_rec" in the recommend branch above.
			model.followObjectId = model.followObjectId.replace("_rec", "");
			if(LifePrefixChecker.isLifePrefixed(model.bizType)){
    			PublicNavigator.openLifeHomeFromModel(feedsView.getContext(), model, "pp_chat_list");
    		}else{
    			PublicNavigator.openPublicChatFromModel(feedsView.getContext(), model, "pp_chat_list");
    		}
		}
		
		// Used as-is when configMap is null.
		String showTypeUrl = "native://default";
		try{
			if(null != feedsView.configMap){
				String viewUrl = (String) feedsView.configMap.get(model.latestMsgShowType);
				if(TextUtils.isEmpty(viewUrl) || viewUrl.startsWith("native://")){
					viewUrl = (String) feedsView.configMap.get("default");
				}
				showTypeUrl = viewUrl;
			}
			
			String showInfoExt = model.showInfoExt;
			ShowInfoExt showInfo = JSON.parseObject(showInfoExt, ShowInfoExt.class);
			
			String msgSummary = model.msgSummary;
			MessageSummary summary = JSON.parseObject(msgSummary, MessageSummary.class);
			
			JSONObject messageButtonContent = JSONObject.parseObject(model.realTimeData);
			
			// Each parse result that is null is replaced by an empty object, so the tracking call
			// can read its fields without null checks.
			if(summary == null){
				summary = new MessageSummary();
			}
			if(showInfo == null){
				showInfo = new ShowInfoExt();
			}
			if(messageButtonContent == null){
				messageButtonContent = new JSONObject();
			}
			
			// Position is sent one-based. A missing showInfo is logged with an empty contentId.
			ChannelTracker.logFeedsClick(position+1,
					model.followObjectId,
					String.valueOf(model.unreadReplyCount + model.unreadTempleCount),String.valueOf(true),
					showTypeUrl,
					ChannelTracker.getBizTypeLabel(model.latestMsgBox),
					model.latestMsgShowType,
					showInfo.contentId,
					String.valueOf(model.unreadFeedsCount > 0),
					summary.title,
					String.valueOf(model.latestMsgTime),
					messageButtonContent.getString("commentCount"),
					messageButtonContent.getString("readCount"));
		}catch(Exception e){
			// Errors from the URL lookup, the JSON parsing or the tracking are logged and
			// swallowed; navigation has already happened by this point.
			LogCatUtil.error("PP_FollowFeedsView", "mFollowFeedList onItemClick", e);
		}
		
	}
}
