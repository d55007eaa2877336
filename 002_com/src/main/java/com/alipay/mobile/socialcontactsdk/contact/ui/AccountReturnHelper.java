/*
 * Subclass of AccountQueryHelper that hands a looked-up account to the picker callback held by the
 * TransparentActivity, then closes that activity. The searchInputRemind flag picks the callback.
 * When it is false, the ContactPickerCallbackOp gets the account and the needFinish flag. When it
 * is true, the plain ContactPickerCallback gets only the account.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.ContactPickerCallback;
import com.alipay.mobile.framework.service.ext.contact.ContactPickerCallbackOp;
import com.alipay.mobile.socialcontactsdk.contact.processer.AccountQueryHelper;

final class AccountReturnHelper extends AccountQueryHelper {
	final TransparentActivity activity;

	AccountReturnHelper(TransparentActivity transparentActivity, BaseActivity baseActivity,
			String account) {
		super(baseActivity, null, account);
		this.activity = transparentActivity;
	}

	@Override
	public void onAccountReturned(ContactAccount accountInfo, boolean needFinish) {
		if (this.activity.mAts != null) {
			if (!this.activity.searchInputRemind) {
				ContactPickerCallbackOp callbackOp = this.activity.mAts
						.getContactPickerCallbackOp();
				// With no registered callback it returns early, so the activity is not finished.
				if(callbackOp == null){
					return;
				}
				callbackOp.onAccountReturned(accountInfo, needFinish);

				// 回调后即清除
				this.activity.mAts.clearContactPickerCallbackOp();
			} else {
				ContactPickerCallback callback = this.activity.mAts
						.getContactPickerCallback();
				if(callback == null){
					return;
				}
				callback.onAccountReturned(accountInfo);

				// 回调后即清除
				this.activity.mAts.clearContactPickerCallback();
			}

			this.activity.finish();
		}
	}
}
