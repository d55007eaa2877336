/*
 * Fetches the content of one public-account message from the server by public ID and message ID.
 * loadNewsbyId fills a MessageQueryReq and sends it through a background RPC proxy that
 * obtainMessageFacade looks up.
 */
package com.alipay.mobile.publicplatform.news;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.publiccore.biz.service.impl.rpc.MessageInfoFacade;
import com.alipay.publiccore.client.req.MessageQueryReq;
import com.alipay.publiccore.client.result.MessageQueryResult;

public class NewsBiz {
	
	 /**
	  * Looks up the RpcService in the micro-application context on every call, and no proxy is
	  * kept in a field here.
	  */
	 private MessageInfoFacade obtainMessageFacade() {
			RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
					.findServiceByInterface(RpcService.class.getName());
			return rpcService.getBgRpcProxy(MessageInfoFacade.class);
		}
	 
	 public MessageQueryResult loadNewsbyId(String publicId,String msgId){
		 MessageInfoFacade messageQueryFacade=obtainMessageFacade();
		 MessageQueryReq messageQueryReq=new MessageQueryReq();
		 messageQueryReq.msgId=msgId;
		 messageQueryReq.publicId=publicId;
		 return  messageQueryFacade.queryMessageById(messageQueryReq);
		 
	 }

}
