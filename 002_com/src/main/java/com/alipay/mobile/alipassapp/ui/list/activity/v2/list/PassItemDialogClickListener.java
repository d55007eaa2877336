/*
 * Passes the option a user picks in a pass's option dialog to the activity, along with the option
 * list and the pass.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.biz.model.pass.PassListItem;
import com.alipay.mobile.antui.dialog.AUListDialog.OnItemClickListener;

import java.util.ArrayList;

final class PassItemDialogClickListener implements OnItemClickListener {

	final BasePassListActivity activity;
	final ArrayList list;
	final PassListItem passInfo;

	PassItemDialogClickListener(BasePassListActivity activity,
			ArrayList list, PassListItem passInfo) {
		this.activity = activity;
		this.list = list;
		this.passInfo = passInfo;
	}

	@Override
	public void onItemClick(int position) {
		// A repeat tap that comes too fast is dropped, so one option does not run twice.
		if (!CommonUtils.isFastClick()) {
			this.activity.performItemClick(position, list, passInfo);
		}
	}

}
