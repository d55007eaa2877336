/*
 * Handles clicks on the recommend list. Each row after the first opens the detail URI of its
 * ListItemData and logs a click behaviour.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class GuideItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	GuideItemClickListener(SubscribeListController arg2, RecommendListAdapter adapter) {
		this.outer = arg2;
		this.adapter = adapter;

	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {

		// Position 0 is skipped and rows map to adapter index i - 1, so position 3 opens item 2
		// and logs param1 "2". The log is sent even when the item is not a ListItemData.
		if (i != 0) {

			Object obj = adapter.getItem(i - 1);
			if (obj instanceof ListItemData) {
				PpChatUtils.processUri(((ListItemData) obj).detail);
			}

			Behavor behavor = new Behavor();
			behavor.setUserCaseID("UC-FWC-150521-08");
			behavor.setAppID("public");
			behavor.setSeedID("newGuidePageClick");
			behavor.setParam1(String.valueOf(i - 1));
			LoggerFactory.getBehavorLogger().click(behavor);
		}
	}

	final SubscribeListController outer;
	final RecommendListAdapter adapter;
}
