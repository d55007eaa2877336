/*
 * When the share popup closes, hands the popup and the pass id to the activity's closePopupWindow.
 * The id comes from the share result, not from a separately held pass item.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;

final class SharePopupDismissListener implements OnDismissListener {

	final BasePassListActivity activity;
	final PopupWindow popupWindow;
	final PassShareResult shareResult;
	
	SharePopupDismissListener(BasePassListActivity activity,
			PopupWindow popupWindow, PassShareResult shareResult) {
		this.activity = activity;
		this.popupWindow = popupWindow;
		this.shareResult = shareResult;
	}

	@Override
	public void onDismiss() {
		activity.closePopupWindow(popupWindow, shareResult.passId);
	}

}
