/*
 * Dialog item listener that forwards the clicked position to GroupHomeActivity.onH5MenuItemClick.
 * A malformed URL or bad URI is logged rather than propagated; other exceptions are not caught
 * here.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.common.logging.LogCatLog;

import java.net.MalformedURLException;
import java.net.URISyntaxException;

final class ListItemClickJumper implements AUListDialog.OnItemClickListener {
	final GroupHomeActivity activity;

	ListItemClickJumper(GroupHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(int clickPosition) {
		try {
			GroupHomeActivity.onH5MenuItemClick(activity, clickPosition);
		} catch (MalformedURLException e) {
			LogCatLog.e("GroupHomeActivity", e);
		} catch (URISyntaxException e) {
			LogCatLog.e("GroupHomeActivity", e);
		}
	}
}
