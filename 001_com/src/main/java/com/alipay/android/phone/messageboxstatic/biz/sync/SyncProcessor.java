/*
 * Handles sync payloads for the message box and holds the collaborators that SyncMessageTask uses.
 * Each instance owns a MessageHandler and an OverdueServiceImpl, which the task reads after
 * extraction. A static, lazily filled field caches the LongLinkSyncService looked up from the
 * application context. extractMessages parses a JSON array whose items carry a "pl" string,
 * decodes each pl into a MsgboxModel, and drops items that fail to parse or BN items whose content
 * is not JSON.
 */
package com.alipay.android.phone.messageboxstatic.biz.sync;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.messageboxstatic.api.OverdueService;
import com.alipay.android.phone.messageboxstatic.api.model.MsgboxModel;
import com.alipay.android.phone.messageboxstatic.biz.overdue.OverdueServiceImpl;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * handle sync messages
 */
public final class SyncProcessor {

    /**
     * Shared by all instances and filled on the first call to getLongLinkSyncService.
     */
    private static LongLinkSyncService longLinkSyncService;
    
	/**
	 * Persists extracted models; called by SyncMessageTask.run together with the message's biz.
	 */
	final MessageHandler messageStore = new MessageHandler();

    /**
     * Its two trigger methods are run by SyncMessageTask after each store.
     */
    final OverdueService overdueService = new OverdueServiceImpl();

    public SyncProcessor() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * If the lookup returns null, the field stays null and the next call tries the lookup again.
     */
    public static LongLinkSyncService getLongLinkSyncService() {
        if (longLinkSyncService == null) {
            longLinkSyncService = (LongLinkSyncService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
        }
        return longLinkSyncService;
    }


    /**
     * 对推送的内容进行提取，BN 类型且内容不是 json 的消息会被上报并跳过
     * @param msgData
     * @return
     */
    static List<MsgboxModel> extractMessages(String msgData) {
        // The whole payload is logged first, before any validation.
        LoggerFactory.getTraceLogger().info(
            SyncProcessor.class.getName(), "msgData = " + msgData);
        // Blank input returns null rather than an empty list; the caller treats both the same way.
        if (StringUtils.isBlank(msgData)) {
            LoggerFactory.getTraceLogger().info(
                SyncProcessor.class.getName(), "extract follow msg faild  becouse msgData is empty");
            return null;
        }
        final List<MsgboxModel> ret = new ArrayList<MsgboxModel>();
        try {
            // The outer array is read with org.json while each pl is read with fastjson. A payload
            // that is not an array throws here, is caught below, and yields an empty list.
            final JSONArray msgDataJson = new JSONArray(msgData);
            int length = msgDataJson.length();
            JSONObject itemJson;
            MsgboxModel msgboxModel;
            // Example: in three items where the second has no "pl", getString throws for that one
            // only, so two models are returned.
            for (int i = 0; i < length; i++) {
                try {
                    itemJson = msgDataJson.getJSONObject(i);
                    String pl = itemJson.getString("pl");
                    LoggerFactory.getTraceLogger().info(SyncProcessor.class.getName(), "pl string " + pl);
                    // pl is itself a JSON string, so it is decoded a second time into the model.
                    msgboxModel = JSON.parseObject(pl, MsgboxModel.class);
                    boolean reportBN = false;
                    // Only BN templates have their content checked; blank content passes without a
                    // check.
                    if(StringUtils.equals(msgboxModel.getTemplateType(), "BN")){
                        try {
                            if(StringUtils.isNotBlank(msgboxModel.getContent())){
                                // The parsed result is discarded; the call only tests that the
                                // content is valid JSON.
                                JSON.parseObject(msgboxModel.getContent());
                            }
                        } catch (Exception ex) {
                            LoggerFactory.getTraceLogger().error(SyncProcessor.class.getName(), "鸟巢内容转换为json异常", ex);
                            reportBN = true;
                            // Reports the raw content keyed by msgId with count "1" under the
                            // BN_DATA_NOT_JSON event.
                            Map<String, String> map = new HashMap<String, String>();
                            map.put(msgboxModel.getMsgId(), msgboxModel.getContent());
                            LoggerFactory.getMonitorLogger().mtBizReport("MTBIZ_MB_BN", "BN_DATA_NOT_JSON", "1", map);
                        }
                    }
                    // A BN item with content that is not JSON is reported and left out of the
                    // result.
                    if(!reportBN){
                        ret.add(msgboxModel);
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(
                        SyncProcessor.class.getName(), "extract follow msg faild data faild ", e);
                    continue;
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(
                SyncProcessor.class.getName(), "extract follow msg faild data faild ", e);
        }
        LoggerFactory.getTraceLogger().info(SyncProcessor.class.getName(), "ret = " + ret);
        return ret;
    }

}
