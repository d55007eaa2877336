/*
 * Runs a DELETE_OB_BY_ID push on the receiver's single-thread pool. It reopens the data helper,
 * reads every stored welcome row and deletes those whose objectId appears in the pushed object
 * list.
 */
package com.alipay.mobile.splash;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

class WelcomeDeleteTask implements Runnable {
	
	private final List objectList;

	final WelcomeBroadcastReceiver receiver;
	
	WelcomeDeleteTask(WelcomeBroadcastReceiver welcomeBroadcastReceiver,List list){
		this.receiver = welcomeBroadcastReceiver;
		this.objectList = list;
	}
	
	@Override
	public void run() {
		try {
			this.receiver.dataHelper = WelcomeDataHelper.getInstance(this.receiver.mContext);
			this.receiver.dao = this.receiver.dataHelper.getSpaceObjectModelDao();
			List<SpaceObjectInfoModel> spaceObjectInfoModels = this.receiver.dao
					.queryForAll();
			this.receiver.deleteWelcomeByObjectId(objectList,spaceObjectInfoModels);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(WelcomeBroadcastReceiver.TAG_WEL, e);
		} finally{
			// Runs on every path, so the helper obtained at the start of run is closed even when
			// the query or the deletion throws.
			this.receiver.dataHelper.close();
		}
	}

}
