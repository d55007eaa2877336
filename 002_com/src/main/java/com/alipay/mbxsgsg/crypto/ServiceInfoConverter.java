/*
 * Turns service records into MessageInfo objects and prepares lists of them for that step.
 * decryptServiceList decrypts each record in place through EncryptUtils2, then hands the list to
 * the user's EncryptedDataRepairer. convertServiceInfoList maps records one by one through
 * convertServiceInfo and drops those that are null or fail the repairer's isServiceValid check.
 * Field values are copied as they stand, so records convert to readable text only if they were
 * decrypted first.
 */
package com.alipay.mbxsgsg.crypto;

import android.text.TextUtils;

import com.alipay.android.phone.messageboxstatic.api.model.MessageInfo;
import com.alipay.android.phone.messageboxstatic.biz.db.ServiceInfo;
import com.alipay.android.phone.messageboxstatic.biz.dbtransfer.EncryptedDataRepairer;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

public final class ServiceInfoConverter {
    public static MessageInfo convertServiceInfo(ServiceInfo service) {
        // A null return makes convertServiceInfoList leave the record out rather than add it.
        if (service == null || !EncryptedDataRepairer.getInstance(service.userId).isServiceValid(service)) {
            return null;
        }
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.id = service.id;
        messageInfo.msgId = service.msgId;
        // operate is copied as is, so a record converted without decryption still carries its
        // encrypted marker.
        messageInfo.operate = service.operate;
        messageInfo.templateType = service.templateType;
        messageInfo.templateId = service.templateId;
        messageInfo.msgType = service.msgType;
        messageInfo.title = service.title;
        messageInfo.content = service.content;
        // Three fields change names here: icon becomes iconLink, link becomes action, and linkName
        // becomes actionName.
        messageInfo.iconLink = service.icon;
        messageInfo.action = service.link;
        messageInfo.actionName = service.linkName;
        messageInfo.templateCode = service.templateCode;
        messageInfo.gmtCreate = service.gmtCreate;
        messageInfo.gmtValid = service.gmtValid;
        messageInfo.homePageTitle = service.homePageTitle;
        messageInfo.statusFlag = service.statusFlag;
        messageInfo.status = service.status;
        messageInfo.businessId = service.businessId;
        messageInfo.expireLink = service.expireLink;
        messageInfo.templateName = service.templateName;
        messageInfo.menus = service.menus;
        messageInfo.extraInfo = service.extraInfo;
        messageInfo.hiddenSum = service.hiddenSum;
        messageInfo.msgState = service.msgState;
        messageInfo.userId = service.userId;
        return messageInfo;
    }

    public static List convertServiceInfoList(List<ServiceInfo> serviceInfos) {
        // A null list returns null, while an empty list returns a new empty list.
        if (serviceInfos == null) {
            return null;
        }
        List<MessageInfo> messageInfos = new ArrayList();
        for (ServiceInfo serviceInfo : serviceInfos) {
            // The output can be shorter than the input: three records with one failing validation
            // yield two MessageInfo objects.
            MessageInfo messageInfo = convertServiceInfo(serviceInfo);
            if (messageInfo != null) {
                messageInfos.add(messageInfo);
            }
        }
        return messageInfos;
    }

    public static void decryptServiceList(List<ServiceInfo> serviceList) {
        if (serviceList != null && !serviceList.isEmpty()) {
            long startTime = System.currentTimeMillis();
            String userId = null;
            for (ServiceInfo serviceInfo : serviceList) {
                EncryptUtils2.decryptServiceInfo(serviceInfo);
                // userId ends as the last record's value, so the whole list is repaired under that
                // one user.
                userId = serviceInfo.userId;
            }
            LogCatLog.i("encrypt-data", "decrypt service data:" + serviceList.size() + " ts:" + (System.currentTimeMillis() - startTime));
            startTime = System.currentTimeMillis();
            // The repair step is skipped when that last userId is null or empty, and it always
            // runs after every record has been decrypted.
            if (!TextUtils.isEmpty(userId)) {
                EncryptedDataRepairer.getInstance(userId).repairServices(serviceList);
            }
            LogCatLog.i("encrypt-data", "check service data:" + serviceList.size() + " ts:" + (System.currentTimeMillis() - startTime));
        }
    }
}
