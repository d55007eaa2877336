/*
 * Receives long-link sync messages and acknowledges each one to LongLinkSyncService. It then
 * parses the message data as a JSON array and takes the "pl" string from the first element. That
 * payload is stored in PayInfoCache under biz plus tradeNo. For two biz values, a local broadcast
 * then tells listeners to read it. Incoming commands are ignored.
 */
package com.alipay.mobile.onsitepay.payer;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.onsitepay.utils.PayInfoCache;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

/***
 * 长连接消息通知的回调类
 * 
 * com.alipay.mobile.onsitepay.payer.OnsitepaySyncCallback
 */
public final class OnsitepaySyncCallback implements ISyncCallback
{
	public OnsitepaySyncCallback()
	{
		if (Boolean.FALSE)
		{
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onReceiveCommand(SyncCommand syncCommand)
	{

	}

	@Override
	public final void onReceiveMessage(SyncMessage msg)
	{
		LoggerFactory.getTraceLogger().debug("OnsitepaySyncCallback", "onReceiveMessage: msg=" + msg);
		// 向后台服务报告消息已被接收
		LongLinkSyncService syncService = (LongLinkSyncService) AlipayApplication.getInstance()
				.getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName());
		// The acknowledgement is sent before parsing, so even a message whose data later fails to
		// parse is reported as received.
		if (syncService != null)
		{
			syncService.reportMsgReceived(msg.userId, msg.biz, msg.id);
		}
		try
		{
			JSONArray jsonArray = JSON.parseArray(msg.msgData);
			if (jsonArray != null && jsonArray.size() > 0)
			{
				// Only index 0 is read; any further array elements are dropped.
				JSONObject jsonObject = (JSONObject) jsonArray.get(0);
				String payloadData = jsonObject.getString("pl");
				if (payloadData == null)
				{
					return;
				}
				JSONObject payloadInfo = JSON.parseObject(payloadData);
				String tradeNo = payloadInfo.getString("tradeNo");
				if (tradeNo != null)
				{
					// Plain concatenation with no separator: biz "FACEPAY-MPOINT" and tradeNo "T1"
					// give the key "FACEPAY-MPOINTT1".
					String cacheKey = msg.biz + tradeNo;
					PayInfoCache.getInstance().cache.put(cacheKey, payloadInfo);
				}

				// Any other biz value still caches the payload but sends no broadcast.
				Intent intent = null;
				if ("FACEPAY-ADDITIONAL".equals(msg.biz))
				{
					intent = new Intent("BROADCAST_ON_GET_MERCHANT_INFO_SYNC");
				}
				else if ("FACEPAY-MPOINT".equals(msg.biz))
				{
					intent = new Intent("BROADCAST_ON_GET_RANK_POINT_SYNC");
				}

				if (intent == null)
				{
					return;
				}

				// Sent after the cache put, so a receiver reacting to the broadcast can already
				// find the payload whenever a tradeNo was present.
				LocalBroadcastManager.getInstance(
						AlipayApplication.getInstance().getApplicationContext())
						.sendBroadcast(intent);
			}
		}
		catch (Exception exception)
		{
			// Any exception is logged with the raw message data and swallowed, including a
			// ClassCastException when the first element is not an object or malformed "pl" text.
			LoggerFactory.getTraceLogger().warn("OnsitepaySyncCallback",
					String.format("parse json failed %s\nexception", msg.msgData), exception);
		}
	}
}
