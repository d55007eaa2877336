/*
 * Builds MessageInfo objects from trade records and readies trade lists for that step.
 * decryptTradeList decrypts each record in place through EncryptUtils2, then passes the list to
 * the user's EncryptedDataRepairer for repair. convertTradeInfoList calls convertTradeInfo per
 * record and keeps only the non-null results, where null means a null record or one that fails
 * isTradeValid.
 */
package com.alipay.mbxsgsg.crypto;

import android.text.TextUtils;

import com.alipay.android.phone.messageboxstatic.api.model.MessageInfo;
import com.alipay.android.phone.messageboxstatic.biz.db.TradeInfo;
import com.alipay.android.phone.messageboxstatic.biz.dbtransfer.EncryptedDataRepairer;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

public final class TradeInfoConverter {
    public static MessageInfo convertTradeInfo(TradeInfo trade) {
        // Records the repairer rejects give null, which the list conversion drops.
        if (trade == null || !EncryptedDataRepairer.getInstance(trade.userId).isTradeValid(trade)) {
            return null;
        }
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.id = trade.id;
        messageInfo.msgId = trade.msgId;
        // The operate marker is carried over unchanged, and it is null after decryptTradeInfo.
        messageInfo.operate = trade.operate;
        messageInfo.templateType = trade.templateType;
        messageInfo.templateId = trade.templateId;
        messageInfo.msgType = trade.msgType;
        messageInfo.title = trade.title;
        messageInfo.content = trade.content;
        // icon, link and linkName are stored under iconLink, action and actionName.
        messageInfo.iconLink = trade.icon;
        messageInfo.action = trade.link;
        messageInfo.actionName = trade.linkName;
        messageInfo.templateCode = trade.templateCode;
        messageInfo.gmtCreate = trade.gmtCreate;
        messageInfo.gmtValid = trade.gmtValid;
        messageInfo.homePageTitle = trade.homePageTitle;
        messageInfo.statusFlag = trade.statusFlag;
        messageInfo.status = trade.status;
        messageInfo.businessId = trade.businessId;
        messageInfo.expireLink = trade.expireLink;
        messageInfo.templateName = trade.templateName;
        messageInfo.menus = trade.menus;
        messageInfo.extraInfo = trade.extraInfo;
        messageInfo.hiddenSum = trade.hiddenSum;
        messageInfo.msgState = trade.msgState;
        messageInfo.userId = trade.userId;
        return messageInfo;
    }

    public static List convertTradeInfoList(List<TradeInfo> messages) {
        // A null list gives null; an empty or fully rejected list gives an empty list.
        if (messages == null) {
            return null;
        }
        List<MessageInfo> result = new ArrayList();
        for (TradeInfo trade : messages) {
            MessageInfo message = convertTradeInfo(trade);
            if (message != null) {
                result.add(message);
            }
        }
        return result;
    }

    public static void decryptTradeList(List<TradeInfo> tradeList) {
        if (tradeList != null && !tradeList.isEmpty()) {
            long startTime = System.currentTimeMillis();
            String userId = null;
            for (TradeInfo tradeInfo : tradeList) {
                EncryptUtils2.decryptTradeInfo(tradeInfo);
                // Only the last trade's userId survives the loop, and that user's repairer handles
                // the whole list.
                userId = tradeInfo.userId;
            }
            LogCatLog.i("encrypt-data", "encrypt trade data:" + tradeList.size() + " ts:" + (System.currentTimeMillis() - startTime));
            startTime = System.currentTimeMillis();
            // No repair runs without a non-empty userId; decryption has already finished for every
            // record by then.
            if (!TextUtils.isEmpty(userId)) {
                EncryptedDataRepairer.getInstance(userId).repairTrades(tradeList);
            }
            LogCatLog.i("encrypt-data", "check trade data:" + tradeList.size() + " ts:" + (System.currentTimeMillis() - startTime));
        }
    }
}
