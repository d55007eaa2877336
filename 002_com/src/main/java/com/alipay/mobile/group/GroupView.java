/*
 * Declares the view side of a group page that a presenter drives. It supplies query inputs such as
 * the community id, paging values, arguments and the encoded launch extras. It receives results
 * such as feeds, cards, community data, confirm dialogs, messages and loading state. It builds on
 * GroupBaseView.
 */
package com.alipay.mobile.group;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alipay.mobile.group.proguard.f.GroupBaseView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobilecommunity.common.service.rpc.model.Feed;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedsResp;

public interface GroupView extends GroupBaseView {

	/**
	 * The launch extData (encodedJsonExtData) sent with the community query.
	 */
	public abstract String getEncodedJsonExtData();

	public abstract void setTitle(String title);

	public abstract int getPageIndex();

	public abstract int getPageSize();

	public abstract Bundle getArguments();

	public abstract void showFeed(Feed feed);

	public abstract void showFeeds(QueryFeedsResp resp);

	public abstract void addCard(BaseCard card);

	public abstract void finish();

	public abstract String getCommunityId();

	/**
	 * errorMsg comes alongside the response, so one call can carry both community data and a
	 * failure text.
	 */
	public abstract void showCommunity(QueryCommunityResp community,
			String errorMsg);

	public abstract void showConfirmDialog(String title, String message,
			DialogInterface.OnClickListener listener);
	
	public abstract void setCommunityName(String name);
	
	public abstract QueryCommunityResp getCommunity();

	/**
	 * Callers should use the returned response rather than assume the argument itself is kept.
	 */
	public abstract QueryCommunityResp applyCommunity(
			QueryCommunityResp community);

	public abstract void showMessage(String string);

	public abstract void hideLoading();

	public abstract void setLoading2(boolean isLoading);

	public abstract void refreshView();

}
