/*
 * Handles a tap on one pass row. It ignores taps that come too quickly after the last one and logs
 * the click with its list position. It then presents the pass when the list is presentable, or
 * opens its detail page otherwise.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

final class PassItemClickListener implements OnClickListener {

	final BasePassListActivity activity;
	final PassListItem passInfo;
	final int position;
	
	PassItemClickListener(BasePassListActivity activity, PassListItem passInfo, int position) {
		this.activity = activity;
		this.passInfo = passInfo;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// A tap that CommonUtils.isFastClick judges too fast does nothing at all, and no click is
		// tracked for it.
		if (!CommonUtils.isFastClick()) {

			SpmTracker2.trackPassClick(v, activity.getItemOnClickSpmId(),
					activity, passInfo.passId, passInfo.belongSet, this.position);

			// present the pass in a presentable list, otherwise open its detail
			if (this.activity.isPresentableList()) {
				this.activity.doPresent(passInfo, "PRESENTABLE");
			} else {
				// The current-list and history-list flags go to gotoDetail together with the pass.
				BasePassListActivity.gotoDetail(activity, passInfo, this.activity.isCurrentList(), this.activity.isHistoryList());
			}
		}
	}

}
