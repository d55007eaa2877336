/*
 * Runs once the background channel fetch finishes: it stores the channel whose signId matches the
 * newly bound card as last used, reloads the list, dismisses the dialog and closes the selector.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz.OnFatchDone;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.List;

final class FetchDoneCallback implements OnFatchDone{
	
	final ExpressCardCallback parent;
	
	final String cardSignId;
	
	FetchDoneCallback(ExpressCardCallback parent, String cardSignId){
		this.parent = parent;
		this.cardSignId = cardSignId;
	}
	
	public final void callBack() {
		List allChannels = ConfigUtilBiz.readChannelsInfo();
		// Every match is written, so with duplicates the last one in list order wins; with no
		// match the stored last used channel is left as it was.
		for(OspPayChannelMode mode: (List<OspPayChannelMode>) allChannels){
			if(StringUtils.equals(mode.signId, cardSignId)){
				ConfigUtilBiz.writeLastUsedChannel(mode.assignedChannel);
			}
		}
		this.parent.activity.loadChannels();
		this.parent.activity.dismissProgressDialog();
		this.parent.activity.finish();
		
	}
}
