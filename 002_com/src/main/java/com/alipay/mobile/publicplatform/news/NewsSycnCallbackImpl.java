/*
 * Long-link sync callback that forwards each non-null received message to the NewsRecv singleton;
 * incoming sync commands are ignored.
 */
package com.alipay.mobile.publicplatform.news;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class NewsSycnCallbackImpl  implements ISyncCallback{

	@Override
	public void onReceiveCommand(SyncCommand command) {
	}

	@Override
	public void onReceiveMessage(SyncMessage msg) {
		LoggerFactory.getTraceLogger().debug("NewsSycnCallbackImpl", "NewsSycnCallbackImpl onReceiveMessage");
		// A null message is only logged by the line above and goes no further.
		if(null!=msg){
			 LoggerFactory.getTraceLogger().debug("NewsSycnCallbackImpl", "NewsSycnCallbackImpl onReceiveMessage"
				+" biz="+msg.biz+" data="+msg.msgData);
		     NewsRecv.getInstance().processSyncMsg(msg);
		}

		
	}

}
