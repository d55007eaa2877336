/*
 * Click handler for the help entry that logs the tap with the shop id, then opens the activity's
 * help dialog.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.HashMap;
import java.util.Map;

class HelpClickListener implements View.OnClickListener {
	final SubmitCommentActivity activity;

	HelpClickListener(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		Map<String, String> params = new HashMap<String, String>();
		// A null shopId is stored as a null value, which HashMap permits.
		params.put("shopid", activity.shopId);
		SpmMonitorWrap.behaviorClick(activity, "a13.b45.c111.d184", params);
		activity.showHelpDialog();
	}
}
