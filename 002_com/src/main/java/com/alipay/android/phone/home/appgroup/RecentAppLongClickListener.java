/*
 * Long-press handler that offers two actions for a recent app, add to home and delete. It shows
 * them in an AUListDialog, whose choice goes to RecentAppMenuListener together with the app and
 * its row position.
 */
package com.alipay.android.phone.home.appgroup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

import java.util.ArrayList;

final class RecentAppLongClickListener implements OnItemLongClickListener {
	final AppRecentUsedActivity activity;

	RecentAppLongClickListener(AppRecentUsedActivity parent) {
		activity = parent;
	}

	public final boolean onItemLongClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		try {
			final App app = activity.recentApps.get(position);
			if (app != null) {
				ArrayList<PopMenuItem> itemList = new ArrayList<PopMenuItem>();
				// Menu order matters: RecentAppMenuListener treats index 0 as add and index 1 as
				// delete.
				itemList.add(new PopMenuItem(activity.getString(R.string.add_to_home), null));
				itemList.add(new PopMenuItem(activity.getString(R.string.delete), null));
				AUListDialog itemDialog = new AUListDialog(null, itemList, activity);
				itemDialog.setOnItemClickListener(new RecentAppMenuListener(this, app, position));
				itemDialog.show();
				SpmLogUtil.exposeApp(app.getAppId());
				// Returning true consumes the long press so no normal click follows; a null app or
				// any caught exception returns false instead.
				return true;
			}
		} catch (Exception e) {
			LogCatUtil.error("AppRecentUsedActivity", e);
		}
		return false;
	}
}
