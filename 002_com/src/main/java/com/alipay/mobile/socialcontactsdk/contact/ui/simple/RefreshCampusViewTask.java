package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

/**
 * Reads campusView.account at run time on the handler's thread, not at posting time.
 */
final class RefreshCampusViewTask implements Runnable {
	final LoadCampusProfileTask loadTask;

	RefreshCampusViewTask(LoadCampusProfileTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public void run() {
		PerSimpleCampusView.access$8600(loadTask.campusView, loadTask.campusView.account);
	}

}
