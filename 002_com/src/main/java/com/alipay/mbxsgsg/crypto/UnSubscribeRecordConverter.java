/*
 * Copies id, serviceCode, bizName and userId from each subscription record into a new
 * UnSubscribeRecord, and returns null for a null list.
 */
package com.alipay.mbxsgsg.crypto;

import com.alipay.android.phone.messageboxstatic.api.model.UnSubscribeRecord;
import com.alipay.android.phone.messageboxstatic.biz.db.SubscribeInfo;

import java.util.ArrayList;
import java.util.List;

public final class UnSubscribeRecordConverter {
    public static List convertSubscribeRecords(List<SubscribeInfo> subscribeInfos) {
        if (subscribeInfos == null) {
            return null;
        }
        List<UnSubscribeRecord> records = new ArrayList();
        for (SubscribeInfo info : subscribeInfos) {
            UnSubscribeRecord record = null;
            // A null entry still adds a null record, so the output keeps the input's size and
            // order: two inputs with one null give two entries, one of them null.
            if (info != null) {
                record = new UnSubscribeRecord();
                record.id = info.id;
                record.serviceCode = info.serviceCode;
                record.bizName = info.bizName;
                record.userId = info.userId;
            }
            records.add(record);
        }
        return records;
    }
}
