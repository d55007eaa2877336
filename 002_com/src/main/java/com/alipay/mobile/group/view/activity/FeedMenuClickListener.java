/*
 * Handles taps on a feed detail pop-up menu: the tapped PopMenuItem's type picks an action on the
 * owning GroupFeedDetailActivity. The activity's feed data supplies the ids, and its presenter
 * supplies the RPC model, the responsable and the callback targets. Delete-with-block (type 2) and
 * type 6 first show a confirmation alert whose listener continues the work. The stick,
 * cancel-stick and reply open/forbid requests run directly through RpcRunner. Types outside 0 to 8
 * do nothing.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.commonui.widget.APPopMenu.OnItemClickListener;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.R;
import com.alipay.mobile.group.proguard.community.CancelStickFeedRunner;
import com.alipay.mobile.group.proguard.community.CancelStickFeedSubscriber;
import com.alipay.mobile.group.proguard.community.CommunityFeedModel;
import com.alipay.mobile.group.proguard.community.ForbiddenReplyRunner;
import com.alipay.mobile.group.proguard.community.ForbiddenReplySubscriber;
import com.alipay.mobile.group.proguard.community.RpcResultProcessors;
import com.alipay.mobile.group.proguard.community.OpenReplyRunner;
import com.alipay.mobile.group.proguard.community.OpenReplySubscriber;
import com.alipay.mobile.group.proguard.community.StickFeedRunner;
import com.alipay.mobile.group.proguard.community.StickFeedSubscriber;
import com.alipay.mobile.group.proguard.presenter.CancelStickFeedCallback;
import com.alipay.mobile.group.proguard.presenter.FeedForbiddenCallback;
import com.alipay.mobile.group.proguard.presenter.GroupFeedDetailPresenter;
import com.alipay.mobile.group.proguard.presenter.OpenReplyCallback;
import com.alipay.mobile.group.proguard.presenter.StickFeedCallback;
import com.alipay.mobilecommunity.common.service.rpc.req.CancelStickFeedReq;
import com.alipay.mobilecommunity.common.service.rpc.req.DeletFeedReq;
import com.alipay.mobilecommunity.common.service.rpc.req.ForbiddenReplyReq;
import com.alipay.mobilecommunity.common.service.rpc.req.OpenReplyReq;
import com.alipay.mobilecommunity.common.service.rpc.req.StickFeedReq;

import java.util.ArrayList;

final class FeedMenuClickListener implements OnItemClickListener {
	/**
	 * Menu entries in display order; onItemClick casts each element to PopMenuItem, so the list
	 * must hold only those.
	 */
	final ArrayList items;
	/**
	 * Chooses the request for type 5: true sends OpenReplyReq, false sends ForbiddenReplyReq.
	 */
	final boolean openReplyFlag;
	final GroupFeedDetailActivity activity;

	FeedMenuClickListener(GroupFeedDetailActivity paramGroupFeedDetailActivity, ArrayList paramArrayList, boolean paramBoolean)
    {
		activity = paramGroupFeedDetailActivity;
		items = paramArrayList;
		openReplyFlag = paramBoolean;
    }

	/**
	 * The position must index into items, or the get call throws before any action runs.
	 */
	public final void onItemClick(int position) {
		PopMenuItem item = (PopMenuItem) items.get(position);
		if (item.getType() == 0)
			GroupFeedDetailActivity.complainFeed(activity);
		else if ((item.getType() == 1) || (item.getType() == 2)) {
			DeletFeedReq req = new DeletFeedReq();
			req.feedId = activity.feed.feedId;
			// Type 1 builds the same request with pullToBlack false and deletes at once. Type 2
			// sets it true and deletes only after the user confirms the alert.
			req.pullToBlack = (item.getType() == 2);
			if (item.getType() == 2) {
				// The confirm button hands the prepared request to DeleteFeedConfirmListener; the
				// cancel button has no listener, so dismissing drops the request.
				activity.alert(activity.getString(R.string.delete_defriend), activity.getString(R.string.delete_and_defriend_tips), activity.getString(R.string.delete_defriend), new DeleteFeedConfirmListener(this, req), activity.getString(R.string.cancel), null);
			}else{
			activity.presenter.deleteFeed(req);
			}
		}else if (item.getType() == 3){
			// Types 3, 4 and 5 repeat one pattern: fill the feed and community ids, wrap the
			// presenter in a typed callback, and run the request with a blocking loader.
			CancelStickFeedReq req = new CancelStickFeedReq();
			req.feedId = activity.feed.feedId;
			req.communityId = activity.feed.communityId;
			GroupFeedDetailPresenter presenter = activity.presenter;
			RpcResultProcessors model = presenter.model;
			ActivityResponsable responsable = presenter.responsable;
			CancelStickFeedCallback callback = new CancelStickFeedCallback(presenter);
			RpcRunConfig config = new RpcRunConfig();
			config.loadingMode = LoadingMode.BLOCK_LOADING;
			// Network-error and warning prompts are turned off for these calls, so any feedback on
			// failure comes from the subscriber and callback passed alongside.
			config.showNetError = false;
			config.showWarn = false;
			// Cancel-stick is routed through the model's deleteFeedProcessor. Stick uses
			// otherProcessor, open-reply uses replyProcessor and forbid-reply uses
			// sessionProcessor.
			RpcRunner.runWithProcessor(config, new CancelStickFeedRunner(model, (byte) 0), new CancelStickFeedSubscriber(model, responsable, callback), model.deleteFeedProcessor, req);
		}else if (item.getType() == 4){
			StickFeedReq req = new StickFeedReq();
			req.feedId = activity.feed.feedId;
			req.communityId = activity.feed.communityId;
			GroupFeedDetailPresenter presenter = activity.presenter;
			RpcResultProcessors model = presenter.model;
			ActivityResponsable responsable = presenter.responsable;
			StickFeedCallback callback = new StickFeedCallback(presenter);
			RpcRunConfig config = new RpcRunConfig();
			config.loadingMode = LoadingMode.BLOCK_LOADING;
			config.showNetError = false;
			config.showWarn = false;
			RpcRunner.runWithProcessor(config, new StickFeedRunner(model, (byte) 0), new StickFeedSubscriber(model, responsable, callback), model.otherProcessor, req);
		}else if (item.getType() == 5){
			if (openReplyFlag) {
				OpenReplyReq req = new OpenReplyReq();
				req.communityId = activity.feed.communityId;
				req.feedId = activity.feed.feedId;
				GroupFeedDetailPresenter presenter = activity.presenter;
				RpcResultProcessors model = presenter.model;
				ActivityResponsable responsable = presenter.responsable;
				OpenReplyCallback callback = new OpenReplyCallback(presenter);
				RpcRunConfig config = new RpcRunConfig();
				config.loadingMode = LoadingMode.BLOCK_LOADING;
				config.showNetError = false;
				config.showWarn = false;
				RpcRunner.runWithProcessor(config, new OpenReplyRunner(model, (byte) 0), new OpenReplySubscriber(model, responsable, callback), model.replyProcessor, req);
			}else {
				ForbiddenReplyReq req = new ForbiddenReplyReq();
				req.communityId = activity.feed.communityId;
				req.feedId = activity.feed.feedId;
				GroupFeedDetailPresenter presenter = activity.presenter;
				RpcResultProcessors model = presenter.model;
				ActivityResponsable responsable = presenter.responsable;
				FeedForbiddenCallback callback = new FeedForbiddenCallback(presenter);
				RpcRunConfig config = new RpcRunConfig();
				config.loadingMode = LoadingMode.BLOCK_LOADING;
				config.showNetError = false;
				config.showWarn = false;
				RpcRunner.runWithProcessor(config, new ForbiddenReplyRunner(model, (byte) 0), new ForbiddenReplySubscriber(model, responsable, callback), model.sessionProcessor, req);
			}
		}else if (item.getType() == 6){
			// Types 6 and 7 need the loaded detail's community id, so they return silently until
			// feedDetail and its feed exist.
			if (activity.feedDetail == null || activity.feedDetail.feed == null)
				return;
			String communityId = activity.feedDetail.feed.communityId;
			// Only confirming the alert passes the community id on to FeedConfirmClickListener;
			// cancel does nothing.
			activity.alert("", activity.getString(R.string.clear_best_prompt), activity.getString(R.string.confirm), new FeedConfirmClickListener(this, communityId), activity.getString(R.string.cancel), null);
		}else if (item.getType() == 7){
			if (activity.feedDetail == null || activity.feedDetail.feed == null)
				return;
			String communityId = activity.feedDetail.feed.communityId;
			// Passes false as the flag argument and gets the outcome back through
			// RefineFeedTopTitleCallback, which keeps a reference to this listener.
			CommunityFeedModel.refineFeed(activity,communityId,activity.feedId,false,new RefineFeedTopTitleCallback(this));
		}else if (item.getType() == 8){
			// Unlike types 6 and 7, this branch reads activity.feedDetail.feed without checking
			// for null first.
			GroupFeedDetailActivity.shareFeed(activity, activity.feedDetail.feed);
		}
	}
}
