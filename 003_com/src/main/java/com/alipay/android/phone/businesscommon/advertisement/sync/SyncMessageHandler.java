/*
 * Applies one sync message to the local ad space cache. run parses msgData as a JSON array. For
 * each element it checks "mk" against the stored op-log id for the message's biz, then applies the
 * cmd in the "pl" payload to AdDBCacheSingleton. Every space written is collected by spaceCode,
 * and the whole map goes to AdvertisementService.UpdateAdSync once after the loop. Any exception
 * stops the remaining elements and is only logged, so elements already applied stay in the
 * database but UpdateAdSync is not called.
 */
package com.alipay.android.phone.businesscommon.advertisement.sync;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.util.AdEventTracker;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.rome.mpaasapi.model.SyncMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Handle sync message */
final class SyncMessageHandler implements Runnable {
    final SyncMessage  message;
    final AdSyncCallback callback;

    SyncMessageHandler(AdSyncCallback callback, SyncMessage message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            AdLogger.d("onReceiveMessage: " + " [ AdSyncCallbackImpl ]" + " [ syncMessage=" + message + " ]");
            // Receipt is reported before parsing, so even a malformed message counts as received.
            AdSyncCallback.reportMsgReceived(message.userId, message.biz, message.id);

            JSONArray jsonArray = JSON.parseArray(message.msgData);

            // Keyed by spaceCode, so when two elements touch the same space only the later
            // SpaceInfo is sent to UpdateAdSync.
            HashMap<String, SpaceInfo> syncUpdateSpaceInfoMap = new HashMap<String, SpaceInfo>();
            SpaceInfo spaceInfo = null;
            boolean result;

            for (JSONObject json : (Iterable<JSONObject>) (Iterable) jsonArray) {
                // The "pl" field holds a JSON string, so it is parsed a second time to get the
                // payload object.
                JSONObject pl = JSON.parseObject(json.getString("pl"));
                //cmd指令
                String cmd = (String) pl.get("cmd");
                //校验opLogId，防止消息重发
                if(StringUtils.equals(message.biz, SyncConfig.userBizType)){
                    // Replay guard for user-biz messages: an element is dropped when its mk is
                    // below the stored user op-log id or when that id is 0. Example: with a stored
                    // id of 100, mk 99 is dropped while 100 and 101 are applied. A missing or
                    // non-numeric mk makes Long.valueOf throw, which aborts the whole message.
                    long userOpLogId = AdUtils.getUserOpLogId();
                    long mk = Long.valueOf(json.getString("mk"));
                    AdLogger.d("userOpLogId:" + userOpLogId + ",skey" + mk);
                    if(mk < userOpLogId || userOpLogId == 0){
                        AdLogger.d("userOpLogId:" + userOpLogId + ",skey" + mk + ",丢弃消息");
                        continue;
                    }
                }else if(StringUtils.equals(message.biz, SyncConfig.globalBizType) || StringUtils.equals(message.biz, SyncConfig.globalImmdBizType)){
                    // Global and immediate-global messages share one stored op-log id and follow
                    // the same rule. This method only reads the stored ids and never advances
                    // them.
                    long globalOpLogId = AdUtils.getGlobalOpLogId();
                    long mk = Long.valueOf(json.getString("mk"));
                    AdLogger.d("globalOpLogId:" + globalOpLogId + ",skey" + mk);
                    if(mk < globalOpLogId || globalOpLogId == 0){
                        AdLogger.d("globalOpLogId:" + globalOpLogId + ",skey" + mk + ",丢弃消息");
                        continue;
                    }
                }else{
                    // Elements whose biz matches none of the three configured types are skipped
                    // without touching the cache.
                    AdLogger.e("Sync biz invalid biz:" + message.biz);
                    continue;
                }

                //spaceInfo
                spaceInfo = JSON.parseObject(pl.getString("spaceInfo"), SpaceInfo.class);
                //spaceInfoList
                List<SpaceInfo> spaceInfoList = JSON.parseArray(pl.getString("spaceInfoList"), SpaceInfo.class);

                // Both spaceInfo and spaceInfoList are parsed for every command that passes the
                // guard, and each branch reads only the one it needs.
                if (StringUtils.equalsIgnoreCase(cmd, "UPDATE_SPACE")) {
                    //更新广告位信息
                    result = false;
                    // UPDATE_SPACE replaces the space's own fields but keeps the cached ad list
                    // when the space already exists. Ad-save events are logged only for a newly
                    // created space, using the ads carried in the message.
                    if (spaceInfo != null) {
                        SpaceInfo spaceInfoCache = AdUtils.toSpaceInfo(AdDBCacheSingleton.getInstance().getSpaceInfoByCode(spaceInfo.spaceCode));
                        if (spaceInfoCache != null) {
                            //沿用库中已有的广告列表
                            spaceInfo.spaceObjectList = spaceInfoCache.spaceObjectList;
                        }
                        result = AdDBCacheSingleton.getInstance().insertOrUpdateSpaceInfo(AdUtils.toTable(spaceInfo));
                        // The space is queued for UpdateAdSync whether or not the database write
                        // succeeded.
                        syncUpdateSpaceInfoMap.put(spaceInfo.spaceCode, spaceInfo);
                        AdUtils.preloadMedia(spaceInfo);
                        //如果新建广告位，上报埋点
                        if (spaceInfoCache == null && spaceInfo.spaceObjectList != null) {
                            for (SpaceObjectInfo spaceObjectInfo : spaceInfo.spaceObjectList) {
                                AdEventTracker.logAdSave(spaceObjectInfo.objectId, spaceObjectInfo.mrpRuleId, spaceInfo.spaceCode, spaceObjectInfo.bizExtInfo);
                            }
                        }
                    }
                    AdLogger.d("cmd:" + cmd + "更新广告位信息结果" + result);

                } else if (StringUtils.equalsIgnoreCase(cmd, "UPDATE_SPACE_OB")) {
                    //更新广告位下广告
                    result = false;
                    // UPDATE_SPACE_OB stores the message's space as given, so its ad list replaces
                    // the cached one completely. A save event is logged for every ad in the
                    // message.
                    if (spaceInfo != null) {
                        result = AdDBCacheSingleton.getInstance().insertOrUpdateSpaceInfo(AdUtils.toTable(spaceInfo));
                        syncUpdateSpaceInfoMap.put(spaceInfo.spaceCode, spaceInfo);
                        AdUtils.preloadMedia(spaceInfo);
                        //上报埋点
                        if (spaceInfo.spaceObjectList != null) {
                            for (SpaceObjectInfo spaceObjectInfo : spaceInfo.spaceObjectList) {
                                AdEventTracker.logAdSave(spaceObjectInfo.objectId, spaceObjectInfo.mrpRuleId, spaceInfo.spaceCode, spaceObjectInfo.bizExtInfo);
                            }
                        }
                    }
                    AdLogger.d("cmd:" + cmd + "更新广告位下广告信息结果" + result);

                } else if (StringUtils.equalsIgnoreCase(cmd, "UPDATE_OB_BY_ID")) {
                    //更新广告列表
                    if (spaceInfo != null && spaceInfo.spaceObjectList != null) {
                        // UPDATE_OB_BY_ID merges the message's ads into the cached list by
                        // objectId. Cached order is kept, matching ads are replaced in place, and
                        // unknown ones are appended in message order. Example: cached [A,B] plus
                        // message [B',C] gives [A,B',C]. A save event is logged for every message
                        // ad, including ones that only replace an existing ad.
                        List<SpaceObjectInfo> msgAdList = spaceInfo.spaceObjectList;
                        HashMap<String, SpaceObjectInfo> msgAdMap = new HashMap<String, SpaceObjectInfo>();

                        for (SpaceObjectInfo spaceObjectInfo : msgAdList) {
                            msgAdMap.put(spaceObjectInfo.objectId, spaceObjectInfo);
                            //上报埋点
                            AdEventTracker.logAdSave(spaceObjectInfo.objectId, spaceObjectInfo.mrpRuleId, spaceInfo.spaceCode, spaceObjectInfo.bizExtInfo);
                        }

                        SpaceInfo spaceInfoCache = AdUtils.toSpaceInfo(AdDBCacheSingleton.getInstance().getSpaceInfoByCode(spaceInfo.spaceCode));
                        List<SpaceObjectInfo> spaceObjectInfoList = new ArrayList<SpaceObjectInfo>();
                        List<String> objectIdList = new ArrayList<String>();

                        if (spaceInfoCache != null) {
                            if (spaceInfoCache.spaceObjectList != null) {
                                for (SpaceObjectInfo spaceObjectInfo : spaceInfoCache.spaceObjectList) {
                                    if (msgAdMap.get(spaceObjectInfo.objectId) != null) {
                                        spaceObjectInfoList.add(msgAdMap.get(spaceObjectInfo.objectId));
                                    } else {
                                        spaceObjectInfoList.add(spaceObjectInfo);
                                    }
                                    // Records every cached id so the later pass can append only
                                    // ads the cache did not hold.
                                    objectIdList.add(spaceObjectInfo.objectId);
                                }
                            }

                            for (SpaceObjectInfo spaceObjectInfo : msgAdList) {
                                if (!objectIdList.contains(spaceObjectInfo.objectId)) {
                                    spaceObjectInfoList.add(spaceObjectInfo);
                                }
                            }

                            spaceInfoCache.spaceObjectList = spaceObjectInfoList;
                            result = AdDBCacheSingleton.getInstance().insertOrUpdateSpaceInfo(AdUtils.toTable(spaceInfoCache));
                            // The merged cached object is queued, not the message's partial one.
                            syncUpdateSpaceInfoMap.put(spaceInfo.spaceCode, spaceInfoCache);

                            AdLogger.d("cmd:" + cmd + ",更新广告列表" + spaceObjectInfoList + ",更新结果" + result);

                        } else {
                            // With no cached space, the message's space and its ads are stored as
                            // they are.
                            result = AdDBCacheSingleton.getInstance().insertOrUpdateSpaceInfo(AdUtils.toTable(spaceInfo));
                            syncUpdateSpaceInfoMap.put(spaceInfo.spaceCode, spaceInfo);
                            AdLogger.d("cmd:" + cmd + ",更新广告列表" + spaceObjectInfoList + ",更新结果" + result);
                        }

                        // Preloads media only for the ads carried in the message, not the whole
                        // merged list.
                        AdUtils.preloadMedia(spaceInfo);

                    } else {
                        AdLogger.d("cmd:" + cmd + ",更新结果：失败，spaceinfo==null");
                    }
                } else if (StringUtils.equalsIgnoreCase(cmd, "RESET")) {
                    //重新初始化
                    AdDBCacheSingleton.getInstance().deleteAll(SpaceInfoTable.class);
                    // RESET deletes every SpaceInfoTable row and starts a reload with no callback.
                    // It adds nothing to the update map, so RESET by itself never triggers
                    // UpdateAdSync.
                    AdExecutor.getInstance().initSpaceInfo(null);
                    AdLogger.d("cmd:" + cmd + ",初始化成功");

                } else if (StringUtils.equalsIgnoreCase(cmd, "DELETE_SPACE")) {
                    //删除广告位
                    if (spaceInfo != null) {
                        // The row is removed from the database, but nothing is queued, so
                        // UpdateAdSync is not told about the deletion.
                        AdDBCacheSingleton.getInstance().deleteSpaceInfo(spaceInfo.spaceCode);
                        AdLogger.d("cmd:" + cmd + ",删除广告位成功");
                    } else {
                        AdLogger.d("cmd:" + cmd + ",删除广告位失败,spaceinfo==null");
                    }
                } else if (StringUtils.equalsIgnoreCase(cmd, "DELETE_OB_BY_ID")) {
                    // DELETE_OB_BY_ID keeps only cached ads whose objectId is absent from the
                    // message. Example: cached [A,B,C] with message [B] gives [A,C]. If the space
                    // is not cached, nothing is written and result is false.
                    List<String> spaceObjectIdList = new ArrayList<String>();
                    //删除部分广告
                    if (spaceInfo != null && spaceInfo.spaceObjectList != null) {

                        for (SpaceObjectInfo spaceObjectInfo : spaceInfo.spaceObjectList) {
                            spaceObjectIdList.add(spaceObjectInfo.objectId);
                        }
                        SpaceInfo spaceInfoCache = AdUtils.toSpaceInfo(AdDBCacheSingleton.getInstance().getSpaceInfoByCode(spaceInfo.spaceCode));
                        List<SpaceObjectInfo> spaceObjectInfoList = new ArrayList<SpaceObjectInfo>();

                        if (spaceInfoCache != null && spaceInfoCache.spaceObjectList != null) {

                            for (SpaceObjectInfo spaceObjectInfo : spaceInfoCache.spaceObjectList) {
                                if (!spaceObjectIdList.contains(spaceObjectInfo.objectId)) {
                                    spaceObjectInfoList.add(spaceObjectInfo);
                                }
                            }
                            spaceInfoCache.spaceObjectList = spaceObjectInfoList;
                            result = AdDBCacheSingleton.getInstance().insertOrUpdateSpaceInfo(AdUtils.toTable(spaceInfoCache));
                            syncUpdateSpaceInfoMap.put(spaceInfo.spaceCode, spaceInfoCache);
                        } else {
                            result = false;
                        }
                        AdLogger.d("cmd:" + cmd + "删除指定广告" + spaceObjectIdList + result);
                    } else {
                        AdLogger.d("cmd:" + cmd + "删除指定广告失败 spaceinfo==null");
                    }
                } else if (StringUtils.equalsIgnoreCase(cmd, "DELETE_OB_LIST")) {
                    //批量删除部分广告
                    if (spaceInfoList != null && !spaceInfoList.isEmpty()) {

                        // DELETE_OB_LIST applies the same filtering to each listed space. Entries
                        // that are null, have no ad list, or have no cached space are skipped
                        // silently.
                        for (SpaceInfo msgSpaceInfo : spaceInfoList) {
                            if (msgSpaceInfo != null && msgSpaceInfo.spaceObjectList != null) {
                                List<String> spaceObjectIdList = new ArrayList<String>();
                                List<SpaceObjectInfo> spaceObjectInfoList = new ArrayList<SpaceObjectInfo>();

                                for (SpaceObjectInfo spaceObjectInfo : msgSpaceInfo.spaceObjectList) {
                                    spaceObjectIdList.add(spaceObjectInfo.objectId);
                                }
                                SpaceInfo spaceInfoCache = AdUtils.toSpaceInfo(AdDBCacheSingleton.getInstance().getSpaceInfoByCode(msgSpaceInfo.spaceCode));

                                if (spaceInfoCache != null && spaceInfoCache.spaceObjectList != null) {

                                    for (SpaceObjectInfo spaceObjectInfo : spaceInfoCache.spaceObjectList) {
                                        if (!spaceObjectIdList.contains(spaceObjectInfo.objectId)) {
                                            spaceObjectInfoList.add(spaceObjectInfo);
                                        }
                                    }
                                    spaceInfoCache.spaceObjectList = spaceObjectInfoList;
                                    result = AdDBCacheSingleton.getInstance().insertOrUpdateSpaceInfo(AdUtils.toTable(spaceInfoCache));
                                    syncUpdateSpaceInfoMap.put(msgSpaceInfo.spaceCode, spaceInfoCache);
                                    AdLogger.d("cmd:" + cmd + "批量删除指定广告" + spaceObjectIdList + result);
                                }
                            }
                        }
                    } else {
                        AdLogger.e("cmd:" + cmd + " 批量删除指定广告失败,spaceInfoList==null");
                    }
                } else {
                    // An unrecognised cmd is logged and skipped after having already passed the
                    // op-log check.
                    AdLogger.e("Sync command invalid cmd:" + cmd);
                }
            }

            // The service is looked up only after the loop, so database changes are already made
            // even when it is missing.
            AdvertisementService advertisementService = ServiceLocator.getExtService(AdvertisementService.class);
            if (advertisementService == null) {
                AdLogger.e("advertisementService==null, in AdSyncCallbackImpl");
                return;
            }
            // The map is empty when every element was dropped, or when only RESET, DELETE_SPACE or
            // unknown commands ran.
            if(syncUpdateSpaceInfoMap.isEmpty()){
                // 本次消息不需要更新spaceInfo
                return;
            }

            // A single call carries every space changed by this message.
            advertisementService.UpdateAdSync(syncUpdateSpaceInfoMap);

        } catch (Exception e) {
            // Catches parse errors, bad mk values and cache failures alike. Elements after the
            // failing one are not processed.
            AdLogger.logException("处理sync命令时发生异常:", e);
        }
    }
}
