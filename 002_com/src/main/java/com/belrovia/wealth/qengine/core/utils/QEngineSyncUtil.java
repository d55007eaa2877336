/*
 * Builds one subscription item per non-empty symbol, all sharing the sync data-type string derived
 * from the RPC mask, keyed by symbol.
 */
package com.belrovia.wealth.qengine.core.utils;

import android.text.TextUtils;

import com.alipay.mfinwormhole.shared.model.SubscribeItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QEngineSyncUtil {
    /**
     * 传入串symbolList，生成一个map初始串
     * @param symbolList
     * @param rpcDataType
     * @return
     */
    public static Map<String, SubscribeItem> initItemMapFromSymbolList(List <String> symbolList, int rpcDataType) {
        // The conversion is done once, so every item gets the same string. For example, QUOTATION
        // | BIDASKLEVEL gives "qd,bal".
        String datatype = QEngineConstants.convertRpcDataTypeToSyncDataType(rpcDataType);

        Map<String, SubscribeItem> itemMap = new HashMap<String, SubscribeItem> ();
        // symbolList must be non-null, since its size is read directly.
        for(int i=0; i<symbolList.size(); i++) {
            // Null and empty symbols are skipped, so the map can have fewer entries than the list.
            if(!TextUtils.isEmpty(symbolList.get(i))) {
                SubscribeItem item = new SubscribeItem();
                item.code = symbolList.get(i);
                item.expectDataType = datatype;
                // Keying by code makes a repeated symbol replace its earlier item, leaving one
                // entry per distinct symbol.
                itemMap.put(item.code, item);
            }
        }
        return itemMap;
    }
}
