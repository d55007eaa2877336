package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

/**
 * Assigns a non-null account to campusView.account, then reads campusView.account, both at run
 * time on the handler's thread, not at posting time.
 */
final class RefreshCampusViewTask implements Runnable {
	final LoadCampusProfileTask loadTask;
	final ContactAccount account;

	RefreshCampusViewTask(LoadCampusProfileTask loadTask, ContactAccount account) {
		this.loadTask = loadTask;
		this.account = account;
	}

	@Override
	public void run() {
		if (account != null) {
			loadTask.campusView.account = account;
		}
		PerSimpleCampusView.refreshAndShowPopup(loadTask.campusView, loadTask.campusView.account);
	}

}
