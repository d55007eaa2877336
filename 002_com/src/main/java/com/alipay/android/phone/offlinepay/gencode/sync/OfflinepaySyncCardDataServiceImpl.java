/*
 * Receives pushed card-data sync messages and applies them to local card storage. onReceiveMessage
 * acknowledges each message and hands it to a single-thread executor, so messages are processed
 * one at a time in arrival order. handleCardDataSync parses the message data as a JSON array whose
 * entries each carry a Base64 "pl" payload. The decoded JSON's "action" selects either an update
 * or a remove. An update is stored only when it is newer than the stored copy and its cert type
 * has a code protocol; a remove deletes by card type and number. Parsing failures are logged, not
 * rethrown.
 */
package com.alipay.android.phone.offlinepay.gencode.sync;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.exception.OfflinePayException;
import com.alipay.android.phone.offlinepay.generate.model.CardDataJsonModel;
import com.alipay.android.phone.offlinepay.generate.model.OfflineDataInfoJsonModel;
import com.alipay.android.phone.offlinepay.generate.model.UnifyCardData;
import com.alipay.android.phone.offlinepay.generate.model.UnifyCardIdentify;
import com.alipay.android.phone.offlinepay.log.LogUtils;
import com.alipay.android.phone.offlinepay.pipeline.SpmUtil;
import com.alipay.android.phone.offlinepay.protocol.ProtocolFactory;
import com.alipay.android.phone.offlinepay.storage.UnifyCardDataStorage;
import com.alipay.android.phone.offlinepay.util.Base64;
import com.alipay.android.phone.offlinepay.util.BroadcastUtil;
import com.alipay.mobile.common.misc.ExtStringUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OfflinepaySyncCardDataServiceImpl implements ISyncCallback {
    public static final String TAG = "offlinecode.cache";

	//----------sync data define----------
	private static final String ACTION_CARD_DATA_UPDATE = "CARD_DATA_UPDATE";
	private static final String ACTION_CARD_DATA_REMOVE = "CARD_DATA_REMOVE";
	/**
	 * There is one executor per callback instance, and because it has a single thread, an update
	 * and a later remove for the same card cannot interleave.
	 */
	private ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();

	/**
	 * Normalizes a payload into a UnifyCardData by round-tripping it through CardDataJsonModel,
	 * which keeps only the fields that model declares. The nested "offlineDataInfo" object is
	 * rebuilt through its own model in the same way. Returns null only for null input. A payload
	 * lacking "offlineDataInfo" throws here, which ends handling of the whole message in
	 * handleCardDataSync's catch.
	 */
	private UnifyCardData convertSyncDataToCardData(JSONObject receiveDataJson){
		if (receiveDataJson == null) {
			LogUtils.info(TAG, "do convert sync data error, sync data json is null!");
			return null;
		}
		
		UnifyCardData cardData = new UnifyCardData();

		//去掉cardData中多余的内容
		CardDataJsonModel jsonModel =  JSON.parseObject(receiveDataJson.toJSONString(), CardDataJsonModel.class);
		OfflineDataInfoJsonModel offlineDataInfoJsonModel = JSON.parseObject(receiveDataJson.getJSONObject("offlineDataInfo").toJSONString(), OfflineDataInfoJsonModel.class);
		jsonModel.setOfflineDataInfo(offlineDataInfoJsonModel);
		// The card is kept as the filtered JSON string, not as the raw payload.
		cardData.setCardData(JSON.toJSONString(jsonModel));
		return cardData;
	}

	/**
	 * Deletes the stored card keyed by the payload's card type and number, after logging an
	 * exposure event with the same identity.
	 */
	private void doCardDataRemove(JSONObject receiveDataJson, Context context){

		String cardNo = receiveDataJson.getString("cardNo");
		String cardType = receiveDataJson.getString("cardType");
		
		//session track
        SpmUtil.exposure(context, "syncRemove", 
                new UnifyCardIdentify(cardType, cardNo).getJsonIdentify(), "a56.b5664.c12436.d22791");

		if (ExtStringUtil.isEmpty(cardNo) || ExtStringUtil.isEmpty(cardType)) {
			LogUtils.info(TAG, "do card data remove error, card no = " + cardNo + ", cardType = " + cardType);
		}

		UnifyCardIdentify cardIdentify = new UnifyCardIdentify(cardType, cardNo);
		UnifyCardDataStorage cardDataStorage = new UnifyCardDataStorage();
		cardDataStorage.deleteCardData(context, cardIdentify);
	}

	/**
	 * Records an exposure, converts the payload, and persists it only when isNeedRefreshCache
	 * approves.
	 */
	private void doCardDataUpdate(JSONObject receiveDataJson, Context context){

		//session track
        SpmUtil.exposure(context, "syncUpdate", 
                new UnifyCardIdentify(receiveDataJson.getString("cardType"), receiveDataJson.getString("cardNo")).getJsonIdentify(), 
                "a56.b5664.c12436.d22790");

		UnifyCardData cardData = convertSyncDataToCardData(receiveDataJson);
		if (isNeedRefreshCache(cardData, context)) {
			// The notify broadcast is triggered before the save, not after it.
			BroadcastUtil.openOnsitePayNotifyIfNeeded(context, cardData);
			UnifyCardDataStorage cardDataStorage = new UnifyCardDataStorage();
			cardDataStorage.saveCardData(context, cardData);
		}
	}

	/**
	 * Decodes the entry's "pl" field from Base64 and parses the bytes as JSON. The String is built
	 * with the platform default charset.
	 */
	private JSONObject getSyncDataJsonObject(JSONObject msgdataJson){
		String pl = msgdataJson.getString("pl");
		byte[] ret = Base64.decodeFast(pl);
		String syncDataJsonStr = new String(ret);
		LogUtils.info(TAG, "syncDataJsonStr:" + syncDataJsonStr);
		JSONObject syncDataJson = JSON.parseObject(syncDataJsonStr);
		LogUtils.info(TAG, "syncDataJson:" + syncDataJson);
		return syncDataJson;
	}

    /**
     * Processes entries in array order. An entry that is null, is not a JSON object, or has an
     * empty action stops the loop and drops the remaining entries. An unknown action is only
     * logged and skipped, and any exception also ends the message. For example, with [update A, 5,
     * remove B], update A is applied, the loop returns at 5, and B is never removed.
     */
    final void handleCardDataSync(final SyncMessage syncMessage) {

        LogUtils.info(TAG, "id:" + syncMessage.id);
        LogUtils.info(TAG, "biz:" + syncMessage.biz);
        LogUtils.info(TAG, "msgdata:" + syncMessage.msgData);

        // The same application context is reused for every entry in the message.
        Context context = AlipayApplication.getInstance().getApplicationContext();

        try {
            JSONArray syncMessageJsonArray = JSON.parseArray(syncMessage.msgData);
            LogUtils.info(TAG, "get sync object number:" + syncMessageJsonArray.size());

            //one syncMessageData may contain more than one data
            Iterator<Object> iterator = syncMessageJsonArray.iterator();
            while (iterator.hasNext()) {
                Object syncMessageData = iterator.next();
                if (syncMessageData == null || !(syncMessageData instanceof JSONObject)) {
                    LogUtils.error(TAG, "parse syncMessage error!");
                    return;
                }

                JSONObject dataJson = getSyncDataJsonObject((JSONObject) syncMessageData);
                String action = dataJson.getString("action");
				if (ExtStringUtil.isEmpty(action)) {
					LogUtils.error(TAG, "sync action is blank");
					return;
				}

				switch (action) {
					case ACTION_CARD_DATA_UPDATE:
						doCardDataUpdate(dataJson, context);
						break;
					case ACTION_CARD_DATA_REMOVE:
						doCardDataRemove(dataJson, context);
						break;
					default:
						LogUtils.error(TAG, "sync action illegal! receive a sync action:" + action);
						break;
				}
            }
        } catch (Exception e) {
            LogUtils.info(TAG, "parse msgdata exception!" + e);
        }
    }

    /**
     * Approves an update only when no stored copy exists, or the incoming timestamp is strictly
     * greater, and the cert type also resolves to a protocol. For example, stored 100 and incoming
     * 100 gives false, while incoming 101 with a supported cert type gives true. An unsupported
     * cert type or any exception gives false.
     */
    private boolean isNeedRefreshCache(UnifyCardData cardData, Context context) {
        boolean isNeed = false;
        try {
            UnifyCardIdentify cardIdentify = new UnifyCardIdentify(cardData.getCardType(), cardData.getCardNo());
            UnifyCardDataStorage storage = new UnifyCardDataStorage();
            UnifyCardData oldUnifyCardData = storage.getCardData(context, cardIdentify);
            if (oldUnifyCardData != null  && oldUnifyCardData.getTimestamp() >= cardData.getTimestamp()) {
                LogUtils.error(TAG, "no need to refresh sync!");
                return false;
            }
            try {
                // Called only to test support: the returned protocol is discarded, and an
                // OfflinePayException marks the type as unsupported.
                ProtocolFactory.getCodeProtocol(cardData.getCertType());
                return true;
            } catch (OfflinePayException e) {
                LogUtils.info(TAG, "get sync data but cannot handle certservicetype");
            }
        }catch(Exception e) {
            LogUtils.error(TAG, "verify isNeedRefreshCache error!");
            LogUtils.error(TAG, e);
        }
        return isNeed;
    }

    /**
     * Commands are ignored; only messages are handled.
     */
    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
    }

    /**
     * Receipt is reported on the calling thread before the message is queued, so the
     * acknowledgment goes out even if later handling fails.
     */
    @Override
    public void onReceiveMessage(final SyncMessage syncMessage) {
        LongLinkSyncService syncService = (LongLinkSyncService) AlipayApplication.getInstance()
            .getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
        syncService.reportMsgReceived(syncMessage);

        // Handling runs off the callback thread, on the shared single-thread executor.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                handleCardDataSync(syncMessage);
            }
        });
    }

}
