/*
 * Item-click handler for the recent list. It looks up the tapped app by row position and installs
 * or launches it through the activity's launcher helper on the market stage. It then logs the
 * click.
 */
package com.alipay.android.phone.home.appgroup;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

final class RecentAppClickListener implements OnItemClickListener {
	final AppRecentUsedActivity activity;

	RecentAppClickListener(AppRecentUsedActivity parent) {
		activity = parent;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		App app = activity.recentApps.get(i);
		// A null entry at that position is ignored.
		if (app != null) {
			LogCatUtil.debug(
					"AppRecentUsedActivity",
					"perform Item click: "
							+ app.getName(AlipayHomeConstants.marketStageKey));
			// 统一跳转
			activity.appUtils.installOrLaunchApp(app, new Handler(),
					AlipayHomeConstants.marketStageKey, "");
			// The logged position is one-based: the third row (i = 2) reports "3".
			SpmLogUtil.clickGroupApp(app.getAppId(), String.valueOf(i + 1));
		}
	}
}
