/*
 * Handles a long press on a pass row, but only in the current or history list. A pass with a
 * shareUserId gets a toast instead of options, and any other pass has its option list built and
 * shown in a dialog.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.Toast;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;

import java.util.ArrayList;

final class PassItemLongClickListener implements OnLongClickListener {

	final BasePassListActivity activity;
	final PassListItem passInfo;

	PassItemLongClickListener(BasePassListActivity activity,
			PassListItem passInfo) {
		this.activity = activity;
		this.passInfo = passInfo;
	}

	@Override
	public boolean onLongClick(View v) {
		if (activity.isCurrentList() || activity.isHistoryList()) {
			if (StringUtils.isNotEmpty(passInfo.shareUserId)) {
				SimpleToast.makeToast(activity, Toast.LENGTH_SHORT,
						activity.getString(R.string.unshare_toast_text),
						Toast.LENGTH_SHORT).show();
			} else {
				ArrayList dlgMsg = activity
						.generatePopListMsg(passInfo);
				// A null or empty option list means no dialog is shown.
				if (dlgMsg != null && !dlgMsg.isEmpty()) {
					this.activity.showDialog(dlgMsg, passInfo);
				}
			}
		}
		// Returning true consumes the long press every time, even when nothing was shown, so
		// Android does not follow it with a click.
		return true;
	}

}
