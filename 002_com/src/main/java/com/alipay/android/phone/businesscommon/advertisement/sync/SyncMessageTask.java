/*
 * Applies one sync message to the local ad-space cache. The message body is a JSON array of
 * records; each record carries a key mk used as an ordering stamp, and a nested JSON string pl
 * with a cmd plus spaceInfo or spaceInfoList. Records are first screened by the message biz and
 * the stored op-log id, then the command updates or deletes rows through AdDBCacheSingleton, and
 * each space it changes is collected by space code. After all records, the collected spaces are
 * passed together to AdvertisementService.UpdateAdSync.
 */
package com.alipay.android.phone.businesscommon.advertisement.sync;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ServiceUtil2;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.rome.mpaasapi.model.SyncMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SyncMessageTask implements Runnable {
    final SyncMessage message;
    final AdSyncCallbackImpl owner;

    SyncMessageTask(AdSyncCallbackImpl owner, SyncMessage syncMessage) {
        this.owner = owner;
        this.message = syncMessage;
    }

    @Override
    public final void run() {
        try {
            AdLog.logTrace("onReceiveMessage:" + this.message);
            JSONArray parseArray = JSON.parseArray(this.message.msgData);
            // Maps a space code to the SpaceInfo that will be pushed to the service; a later
            // record for the same space overwrites an earlier one, so only the last state per code
            // is sent.
            HashMap map = new HashMap();
            for (int i = 0; i < parseArray.size(); i++) {
                // Each element must be a JSON object, or this cast throws and the whole message is
                // abandoned through the catch at the end.
                JSONObject json_record = (JSONObject) parseArray.get(i);
                // pl holds JSON as a string, so it is parsed a second time to reach cmd and the
                // space payloads.
                JSONObject ventObj = JSON.parseObject(json_record.getString("pl"));
                // A cmd that is not a string makes this cast throw, which ends the whole message
                // the same way.
                String cmd = (String) ventObj.get("cmd");
                // The biz test uses the message, so every record takes the same branch, but the
                // stamp test runs per record against a stored id read again on each pass.
                if (StringUtils.equals(message.biz, CdpConfig.currentUserKey)) {
                    // 获取最近一次时间戳
                    long lastOpLogId = AdvertisementUtils.getLastOpLogId();
                    // 指令时间戳比存储的时间戳小，或存储的时间戳为0时，判定为无效消息，直接丢弃
                    long skey = Long.valueOf(json_record.getString("mk")).longValue();
                    AdLog.logTrace("userOpLogId:"
                            + lastOpLogId + ",skey" + skey);
                    // Equal stamps pass: with a stored id of 1000, mk 999 is dropped and mk 1000
                    // or 1001 is applied, while a stored id of 0 drops every record. A missing or
                    // non-numeric mk makes Long.valueOf throw, which aborts the rest of the
                    // message; this method only reads the stored id.
                    if (skey < lastOpLogId || lastOpLogId == 0) {
                        AdLog.logTrace("userOpLogId:"
                                + lastOpLogId + ",skey" + skey + ",丢弃消息");
                        continue;

                    }
                } else if (StringUtils.equals(message.biz, CdpConfig.currentGlobalKey)
                        || StringUtils.equals(message.biz, CdpConfig.currentGlobalImmdKey)) {
                    // 获取最近一次时间戳
                    long lastOpLogId = AdvertisementUtils.getGlobalOpLogId();
                    // 指令时间戳比存储的时间戳小，或存储的时间戳为0时，判定为无效消息，直接丢弃
                    long skey = Long.valueOf(json_record.getString("mk")).longValue();
                    AdLog.logTrace("globalOpLogId:"
                            + lastOpLogId + ",skey" + skey);
                    // Same test as the user branch, against the global id, which both global biz
                    // keys share.
                    if (skey < lastOpLogId || lastOpLogId == 0) {
                        AdLog.logTrace("globalOpLogId:"
                                + lastOpLogId + ",skey" + skey + ",丢弃消息");
                        continue;
                    }
                } else {
                    // A biz that matches none of the three keys skips the record, so a whole
                    // message with an unknown biz changes nothing.
                    AdLog.logWarn("Sync biz invalid biz:" + this.message.biz);
                    continue;
                }

                // Both payloads are parsed whatever the cmd; either is null when its key is
                // absent, and each branch checks the one it uses.
                SpaceInfo spaceInfo = JSON.parseObject(
                        ventObj.getString("spaceInfo"), SpaceInfo.class);
                List<SpaceInfo> spaceInfoList = JSON.parseArray(
                        ventObj.getString("spaceInfoList"), SpaceInfo.class);
                // ret stays false when a branch skips its write, and that false is what the logs
                // then show.
                boolean ret = false;
                SpaceInfo temp = null;
                // Commands are matched ignoring case, so update_space is handled like
                // UPDATE_SPACE.
                if (StringUtils.equalsIgnoreCase(cmd,
                        "UPDATE_SPACE")) {// 更新广告位信息
                    // Replaces the space's own fields but keeps the ad list already stored: if the
                    // cache has space S with ads [a,b] and the message brings S with [c], S is
                    // written with the new fields and [a,b]. With no stored row, the message's own
                    // list is kept.
                    if (spaceInfo != null) {
                        SpaceInfoTable spaceInfoTable = AdDBCacheSingleton.getInstance()
                                .getSpaceInfoByCode(spaceInfo.spaceCode);
                        temp = AdvertisementUtils.toSpaceInfo(spaceInfoTable);
                        SpaceInfoTable table = AdvertisementUtils.toSpaceInfoTable(spaceInfo);
                        if (temp != null) {
                            // Both copies get the stored list, the SpaceInfo sent to the service
                            // and the row written to the cache, so the two stay in step.
                            spaceInfo.spaceObjectList = temp.spaceObjectList;
                            table.spaceObjectList = spaceInfoTable.spaceObjectList;
                        }
                        ret = AdDBCacheSingleton.getInstance().insertOrUpdateSpaceInfo(table);
                        map.put(spaceInfo.spaceCode, spaceInfo);
                        // Preloading runs on the merged object, so it works from the stored ads.
                        AdvertisementUtils.preloadResources(spaceInfo);
                    }
                    AdLog.logTrace("cmd:" + cmd
                            + "更新广告位信息结果" + ret);
                } else if (StringUtils.equalsIgnoreCase(cmd,
                        "UPDATE_SPACE_OB")) {// 更新广告位下广告信息
                    // Unlike UPDATE_SPACE, the incoming space and its ad list replace the stored
                    // row as a whole.
                    if (spaceInfo != null) {
                        ret = AdDBCacheSingleton.getInstance().insertOrUpdateSpaceInfo(
                                AdvertisementUtils.toSpaceInfoTable(spaceInfo));
                        map.put(spaceInfo.spaceCode, spaceInfo);
                        AdvertisementUtils.preloadResources(spaceInfo);
                    }
                    AdLog.logTrace("cmd:" + cmd
                            + "更新广告位下广告信息结果" + ret);
                } else if (StringUtils.equalsIgnoreCase(cmd,
                        "UPDATE_OB_BY_ID")) {// 定向更新广告接口
                    if (spaceInfo != null && spaceInfo.spaceObjectList != null) {
                        List<SpaceObjectInfo> list = spaceInfo.spaceObjectList;
                        // Incoming ads indexed by objectId; if an id repeats, the last one wins in
                        // this map.
                        Map<String, SpaceObjectInfo> mapOB = new HashMap<String, SpaceObjectInfo>();
                        for (SpaceObjectInfo spaceObjectInfo : list) {
                            mapOB.put(spaceObjectInfo.objectId, spaceObjectInfo);
                        }
                        SpaceInfoTable spaceInfoTable = AdDBCacheSingleton.getInstance()
                                .getSpaceInfoByCode(spaceInfo.spaceCode);
                        SpaceInfo temp1 = AdvertisementUtils.toSpaceInfo(spaceInfoTable);
                        List<SpaceObjectInfo> spaceObjectList = new ArrayList<SpaceObjectInfo>();
                        List<String> existOBids = new ArrayList<String>();
                        // The merge keeps the stored order: each stored ad is swapped for the
                        // incoming one with the same id, then incoming ads with new ids are
                        // appended. Stored [a,b] plus incoming [b2 for b, c] gives [a,b2,c].
                        if (temp1 != null) {
                            if (temp1.spaceObjectList != null) {
                                for (SpaceObjectInfo objectInfo : temp1.spaceObjectList) {
                                    if (mapOB.get(objectInfo.objectId) != null) {
                                        spaceObjectList.add(mapOB.get(objectInfo.objectId));
                                    } else {
                                        spaceObjectList.add(objectInfo);
                                    }
                                    existOBids.add(objectInfo.objectId);
                                }
                            }

                            for (SpaceObjectInfo spaceObjectInfo : list) {
                                if (!existOBids.contains(spaceObjectInfo.objectId)) {
                                    spaceObjectList.add(spaceObjectInfo);
                                }
                            }

                            temp1.spaceObjectList = spaceObjectList;
                            ret = AdDBCacheSingleton.getInstance()
                                    .insertOrUpdateSpaceInfo(
                                            AdvertisementUtils.toSpaceInfoTable(temp1));
                            map.put(spaceInfo.spaceCode, temp1);
                            AdLog.logTrace("cmd:" + cmd
                                    + ",更新广告列表" + spaceObjectList
                                    + ",更新结果" + ret);
                        } else {
                            // No stored space, so the incoming space is written as sent.
                            ret = AdDBCacheSingleton.getInstance().insertOrUpdateSpaceInfo(
                                    AdvertisementUtils.toSpaceInfoTable(spaceInfo));
                            map.put(spaceInfo.spaceCode, spaceInfo);
                            AdLog.logTrace("cmd:" + cmd
                                    + ",更新广告列表" + spaceObjectList
                                    + ",更新结果" + ret);
                        }
                        // Preloads from the incoming spaceInfo, which holds only the ads carried
                        // in the message, not the merged list.
                        AdvertisementUtils.preloadResources(spaceInfo);
                    } else {
                        AdLog.logTrace("cmd:" + cmd
                                + ",更新结果：失败，spaceinfo==null");
                    }
                } else if (StringUtils.equalsIgnoreCase(cmd,
                        "RESET")) {
                    // Clears every cached space before the reload; passing null means no callback
                    // runs when the reload finishes. Nothing is added to map, so UpdateAdSync is
                    // not given this change.
                    AdDBCacheSingleton.getInstance().deleteAll(SpaceInfoTable.class);
                    AdExecutorService.getInstance().initSpaceInfo(null);
                    AdLog.logTrace("cmd:" + cmd + ","
                            + "初始化成功");
                } else if (StringUtils.equalsIgnoreCase(cmd,
                        "DELETE_SPACE")) {// 删除指定广告位
                    if (spaceInfo != null) {
                        // Only the row is deleted; the space is not put in map, so UpdateAdSync
                        // hears of it only if another record adds that code.
                        AdDBCacheSingleton.getInstance().deleteSpaceInfo(spaceInfo.spaceCode);
                        AdLog.logTrace("cmd:" + cmd + ","
                                + "删除广告位成功");
                    } else {
                        AdLog.logTrace("cmd:" + cmd + ","
                                + "删除广告位失败,spaceinfo==null");
                    }
                } else if (StringUtils.equalsIgnoreCase(cmd,
                        "DELETE_OB_BY_ID")) {// 删除指定广告
                    // Removes from the stored list every ad whose id the message names, and
                    // ignores ids that are not stored: stored [a,b,c] with ids [b,x] leaves [a,c].
                    // Nothing is written when the space or its list is not cached.
                    if (spaceInfo != null && spaceInfo.spaceObjectList != null) {
                        List<SpaceObjectInfo> spaceObjectList = spaceInfo.spaceObjectList;
                        List<String> spaceObjectIdList = new ArrayList<String>();
                        for (SpaceObjectInfo spaceObjectInfo : spaceObjectList) {
                            spaceObjectIdList.add(spaceObjectInfo.objectId);
                        }
                        SpaceInfoTable spaceInfoTables = AdDBCacheSingleton.getInstance()
                                .getSpaceInfoByCode(spaceInfo.spaceCode);
                        SpaceInfo temp1 = AdvertisementUtils.toSpaceInfo(spaceInfoTables);
                        if (temp1 != null) {
                            if (temp1.spaceObjectList != null) {
                                List<SpaceObjectInfo> spaceObjectList1 = new ArrayList<SpaceObjectInfo>();
                                for (SpaceObjectInfo objectInfo : temp1.spaceObjectList) {
                                    if (!spaceObjectIdList.contains(objectInfo.objectId)) {
                                        spaceObjectList1.add(objectInfo);
                                    }
                                }
                                temp1.spaceObjectList = spaceObjectList1;
                                ret = AdDBCacheSingleton.getInstance()
                                        .insertOrUpdateSpaceInfo(
                                                AdvertisementUtils.toSpaceInfoTable(temp1));
                                map.put(spaceInfo.spaceCode, temp1);
                            }
                        }
                        AdLog.logTrace("cmd:"
                                + cmd
                                + "删除指定广告" + spaceObjectIdList + ret);
                    } else {
                        AdLog.logTrace("cmd:" + cmd
                                + "删除指定广告失败 spaceinfo==null");
                    }
                } else if (StringUtils.equalsIgnoreCase(cmd,
                        "DELETE_OB_LIST")) {// 批量删除指定广告
                    // Same removal as DELETE_OB_BY_ID, done for each listed space; null entries,
                    // spaces without an ad list in the message and spaces with no cached list are
                    // skipped. ret ends up holding the result of the last space written.
                    if (spaceInfoList != null && !spaceInfoList.isEmpty()) {
                        for (SpaceInfo temp2 : spaceInfoList) {
                            if (temp2 != null) {
                                if (temp2.spaceObjectList != null) {
                                    List<SpaceObjectInfo> spaceObjectList = temp2.spaceObjectList;
                                    List<String> spaceObjectIdList = new ArrayList<String>();
                                    for (SpaceObjectInfo spaceObjectInfo : spaceObjectList) {
                                        spaceObjectIdList.add(spaceObjectInfo.objectId);
                                    }
                                    SpaceInfoTable spaceInfoTable = AdDBCacheSingleton
                                            .getInstance().getSpaceInfoByCode(temp2.spaceCode);
                                    SpaceInfo temp1 = AdvertisementUtils
                                            .toSpaceInfo(spaceInfoTable);
                                    if (temp1 != null) {
                                        if (temp1.spaceObjectList != null) {
                                            List<SpaceObjectInfo> spaceObjectList1 = new ArrayList<SpaceObjectInfo>();
                                            for (SpaceObjectInfo objectInfo : temp1.spaceObjectList) {
                                                if (!spaceObjectIdList.contains(objectInfo.objectId)) {
                                                    spaceObjectList1.add(objectInfo);
                                                }
                                            }
                                            temp1.spaceObjectList = spaceObjectList1;
                                            ret = AdDBCacheSingleton.getInstance()
                                                    .insertOrUpdateSpaceInfo(
                                                            AdvertisementUtils
                                                                    .toSpaceInfoTable(temp1));
                                            map.put(temp2.spaceCode, temp1);
                                            AdLog.logTrace("cmd:"
                                                    + cmd
                                                    + "批量删除指定广告" + spaceObjectIdList + ret);
                                        }
                                    }

                                }
                            }

                        }
                    } else {
                        AdLog.logWarn("cmd:" + cmd
                                + " 批量删除指定广告失败,spaceInfoList==null");
                    }

                } else {
                    // Unknown commands leave the cache alone and add nothing to map.
                    AdLog.logWarn("Sync command invalid cmd:" + cmd);
                }
            }
            // Looked up only after every record, so the cache writes above are already done even
            // when the service is missing and nothing is pushed.
            AdvertisementService advertisementService = (AdvertisementService) ServiceUtil2
                    .getExtService(AdvertisementService.class);
            if (advertisementService == null) {
                AdLog.logWarn("advertisementService==null, in AdSyncCallbackImpl");
                return;
            }

            // No call when every record was skipped or none of them made a map entry.
            if (!map.isEmpty()) {
                advertisementService.UpdateAdSync(map);
            }

        } catch (Exception e) {
            // An exception anywhere stops the remaining records and skips the push, but cache
            // writes from earlier records stay.
            AdLog.logError("处理sync命令时发生异常:", e);
        }
    }
}
