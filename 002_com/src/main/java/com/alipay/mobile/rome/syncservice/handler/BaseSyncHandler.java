package com.alipay.mobile.rome.syncservice.handler;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncadapter.api.AmnetAdapterService;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.model.BizSyncData;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.model.ResultCodeEnum;
import com.alipay.mobile.rome.syncservice.model.SyncKeyEntry;
import com.alipay.mobile.rome.syncservice.model.SyncProcessResult;
import com.alipay.mobile.rome.syncservice.model.SyncResult2;
import com.alipay.mobile.rome.syncservice.model.SyncResultData;
import com.alipay.mobile.rome.syncservice.sync.SyncKeyManager;
import com.alipay.mobile.rome.syncservice.sync.data.BizSyncInfo;
import com.alipay.mobile.rome.syncservice.sync.data.SyncItem;
import com.alipay.mobile.rome.syncservice.sync.dispatch.SyncDispatcher;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.sync.sender.SyncSender;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobile.rome.syncservice.util.SyncFailureRecorder;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOplog;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoPrincipalData;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A sync handler whose packets carry the sync data of several businesses. Each biz becomes one
 * BizSyncInfo: its oplogs are stored, and it is marked for dispatch when it is new. The packet is
 * answered with the response opcode's packet of the sync keys reached (no answer when that
 * packet is null).
 */
@SuppressWarnings("rawtypes")
public abstract class BaseSyncHandler extends SimpleSyncHandler {

    /**
     * Set when the items of a biz could not be stored after every retry.
     */
    protected boolean dbCorrupted;

    protected abstract int getResponseOpCode();

    protected abstract Message buildSyncResponse(List<SyncKeyEntry> entries, Boolean hasMoreData, Integer type, String principalId);

    protected abstract void updateDispatchFlag(BizSyncInfo syncInfo, long currentSyncKey);

    protected abstract long getSyncKey(String bizName, String principalId);

    protected abstract boolean isValidSyncInfo(BizSyncInfo syncInfo);

    /**
     * Keeps the sync key reached for the biz and principal.
     */
    protected void notifySyncKeyUpdate(String bizName, long syncKey, String principalId) {
        SyncKeyManager.getInstance().updateSyncKey(bizName, syncKey, principalId);
    }

    /**
     * The sync data of one biz as a BizSyncInfo, its oplogs stored and its dispatch flag set
     * against the stored sync key; null drops the biz (no name registered for it, or a
     * duplicate). A store that fails with DB_CRUPT is tried three times, then reported.
     */
    protected BizSyncInfo handleSingleSyncBizData(BizSyncData bizSyncData, String principalId, Boolean not_check_principal,
                                                  int rspBizCount, String systemInfo, List<BizSyncInfo> syncInfos) {
        if (bizSyncData == null) {
            return null;
        }
        BizSyncInfo syncInfo = new BizSyncInfo();
        syncInfo.opCode = opCode;
        syncInfo.principalId = principalId;
        syncInfo.bizName = BizRegistry.getInstance().getBizName(bizSyncData.bizType);
        if (TextUtils.isEmpty(syncInfo.bizName)) {
            LogUtils.e(logTag, "handleSingleSyncBizData bizIndex(" + bizSyncData.bizType + ") can't find bizName.");
            return null;
        }
        syncInfo.syncKey = (bizSyncData.syncKey == null) ? null : String.valueOf(bizSyncData.syncKey);
        syncInfo.pf = String.valueOf(bizSyncData.pfValue);
        syncInfo.flag = String.valueOf(bizSyncData.extInfo);
        if (!checkSyncInfo(principalId, not_check_principal, syncInfo)) {
            return null;
        }
        long currentSyncKey = getSyncKey(syncInfo.bizName, principalId);
        StringBuilder allSyncItemsLog = new StringBuilder(64);
        allSyncItemsLog.append("[" + systemInfo + "]  biz:" + syncInfo.bizName + " sKey:" + syncInfo.syncKey + " pf:" + syncInfo.pf);
        for (int i = 0; i < 3; i++) {
            SyncProcessResult processResult = processSyncItems(syncInfo, bizSyncData.oplogs, currentSyncKey, allSyncItemsLog, syncInfos);
            if (ResultCodeEnum.DB_CRUPT == processResult.resultCode) {
                if (i == 2) {
                    reportDbError(processResult.message, syncInfo.bizName, syncInfo.principalId, "3001", (bizSyncData.syncKey == null) ? -1 : bizSyncData.syncKey);
                    dbCorrupted = true;
                }
                continue;
            }
            updateDispatchFlag(syncInfo, currentSyncKey);
            if (ResultCodeEnum.SUCCESS != processResult.resultCode) {
                syncInfo.needDispatch = false;
            }
            break;
        }
        allSyncItemsLog.append(" needDispatch:" + syncInfo.needDispatch);
        LogUtils.i(logTag, "handleSingleSyncBizData-mmtp:" + allSyncItemsLog);
        return syncInfo;
    }

    /**
     * False drops the biz: the same biz, principal and sync key was stored before.
     */
    protected final boolean checkSyncInfo(String principalId, Boolean not_check_principal, BizSyncInfo syncInfo) {
        if (SyncSender.isRecorded(toSyncItem(syncInfo))) {
            LogUtils.i(logTag, "checkSyncInfo: duplicate [ biz=" + syncInfo.bizName + " sKey=" + syncInfo.syncKey + " ]");
            return false;
        }
        return true;
    }

    /**
     * Puts the oplogs into the info (a JSON array with one object each; a binary payload goes as
     * base64 marked isB "1"; push data becomes pushData), then stores it. A stored info is added
     * to syncInfos.
     */
    protected final SyncProcessResult processSyncItems(BizSyncInfo syncInfo, List<ProtoOplog> oplogs, long currentSyncKey,
                                                       StringBuilder allSyncItemsLog, List<BizSyncInfo> syncInfos) {
        if (oplogs != null && !oplogs.isEmpty()) {
            OplogPayload payload = new OplogPayload(oplogs, allSyncItemsLog, logTag, "processSyncItems");
            syncInfo.payload = payload.biz.toString();
            if (payload.push.length() > 0) {
                syncInfo.pushData = payload.push.toString();
            }
        }
        SyncResult2 result = SyncSender.store(toSyncItem(syncInfo), true);
        SyncProcessResult processResult = new SyncProcessResult(result.code, result.message);
        if (ResultCodeEnum.SUCCESS == processResult.resultCode && syncInfos != null) {
            syncInfos.add(syncInfo);
        }
        return processResult;
    }

    protected final void reportDbError(String message, String bizName, String principalId, String code, long syncKey) {
        SyncFailureRecorder.record(code, message, bizName, principalId, syncKey);
    }

    /**
     * False drops the packet: it has no biz data, or its principal must be checked and is empty.
     */
    protected final boolean checkPrincipal(String principalId, Boolean not_check_principal, List<ProtoBizSyncData> bizSyncData) {
        if (bizSyncData == null || bizSyncData.isEmpty()) {
            return false;
        }
        if (Boolean.TRUE.equals(not_check_principal)) {
            return true;
        }
        if (TextUtils.isEmpty(principalId)) {
            LogUtils.e(logTag, "checkPrincipal: [ packet no userId or cdid ]");
            return false;
        }
        return true;
    }

    /**
     * Each biz entry goes through handleSingleSyncBizData; the valid infos are returned in order.
     */
    protected final List<BizSyncInfo> buildBizSyncList(List<ProtoBizSyncData> bizSyncDataList, String principalId, Boolean not_check_principal,
                                                       String systemInfo, List<BizSyncInfo> syncInfos) {
        List<BizSyncInfo> infos = new ArrayList<BizSyncInfo>();
        if (bizSyncDataList == null) {
            return infos;
        }
        for (ProtoBizSyncData data : bizSyncDataList) {
            if (data == null) {
                continue;
            }
            BizSyncInfo syncInfo = handleSingleSyncBizData(new BizSyncData(data), principalId, not_check_principal,
                    bizSyncDataList.size(), systemInfo, syncInfos);
            if (isValidSyncInfo(syncInfo)) {
                infos.add(syncInfo);
            }
        }
        return infos;
    }

    /**
     * The infos as one entry, with the bucket's sequence and sync key when the packet has one.
     */
    protected final List<SyncKeyEntry> groupSyncEntries(List<BizSyncInfo> bizSyncInfos, Integer seq, Long syncKey, String principalId) {
        List<SyncKeyEntry> entries = new ArrayList<SyncKeyEntry>();
        entries.add(new SyncKeyEntry(seq, syncKey, bizSyncInfos));
        return entries;
    }

    /**
     * The entries of one principal (user or device); null when there is none or it has no biz
     * data.
     */
    protected final List<SyncKeyEntry> buildPrincipalSyncList(ProtoPrincipalData principalData, List<BizSyncInfo> syncInfos) {
        if (principalData == null || principalData.biz_sync_data == null || principalData.biz_sync_data.isEmpty()) {
            return null;
        }
        List<BizSyncInfo> infos = buildBizSyncList(principalData.biz_sync_data, principalData.principal_id,
                principalData.not_check_principal, null, syncInfos);
        return groupSyncEntries(infos, null, null, principalData.principal_id);
    }

    /**
     * A principal that is not the logged-in user (type 1) or this device (type 2) is reported
     * with "3004", unless the packet says not to check it.
     */
    protected final void checkPrincipalInfo(Boolean not_check_principal, Integer principalIdType, String principalId, String extInfo) {
        if (Boolean.TRUE.equals(not_check_principal) || principalIdType == null) {
            return;
        }
        String localId = null;
        if (principalIdType == 1) {
            localId = LongLinkAppInfo.getInstance().getUserId();
        } else if (principalIdType == 2) {
            localId = LongLinkAppInfo.getInstance().getDeviceId();
        }
        if (localId != null && !TextUtils.equals(localId, principalId)) {
            LogUtils.w(logTag, "checkPrincipalInfo: mismatch [ type=" + principalIdType + " extInfo=" + extInfo + " ]");
            send4001("msg_dismatch_exception", null, localId, "3004");
        }
    }

    /**
     * Dispatches the infos marked for dispatch, then keeps their sync keys.
     */
    protected final void dispatchSyncEntries(List<SyncKeyEntry> entries) {
        if (entries == null) {
            return;
        }
        for (SyncKeyEntry entry : entries) {
            if (entry == null || entry.items == null) {
                continue;
            }
            for (BizSyncInfo syncInfo : entry.items) {
                if (syncInfo == null || !syncInfo.needDispatch) {
                    continue;
                }
                SyncDispatcher.dispatch(syncInfo);
                try {
                    notifySyncKeyUpdate(syncInfo.bizName, Long.parseLong(syncInfo.syncKey), syncInfo.principalId);
                } catch (NumberFormatException e) {
                    LogUtils.e(logTag, "dispatchSyncEntries: [ syncKey=" + syncInfo.syncKey + " ]");
                }
            }
        }
    }

    protected final void send4001(String logTitle, String logKeyword, String reason, String appId) {
        LinkSyncManager2.getInstance().send4001(logTitle, logKeyword, reason, appId);
    }

    @Override
    protected void onItemsLoaded(List entries) {
        LogUtils.d(logTag, "onItemsLoaded: " + (entries == null ? 0 : entries.size()) + " entries");
    }

    /**
     * Answers with the response opcode's packet, built from the result's entries, hasMore,
     * principal type (timestamp) and principal id (key). The server ip the packet came with
     * (version) goes back as the forward-ip header.
     */
    @Override
    protected void sendResponse(SyncResultData resultData, DownstreamDataRequest.DataSource dataSource, String systemInfo) {
        if (resultData == null) {
            return;
        }
        Message response = buildSyncResponse(resultData.entries, resultData.hasMore, resultData.timestamp, resultData.key);
        if (response == null) {
            return;
        }
        byte[] packet = PayloadCodec.encode(response, getResponseOpCode());
        if (packet == null) {
            return;
        }
        Map header = new HashMap();
        if (resultData.version != null) {
            header.put(AmnetAdapterService.LinkConstant.MMTP_EXT_FORWARD_IP, PayloadCodec.intToIp(resultData.version));
        }
        LinkServiceManagerHelper2.getInstance().sendPacketUplinkSyncWithHeader(packet, header, null);
    }

    /**
     * The info as the downstream item the store and the dispatcher take.
     */
    public static SyncItem toSyncItem(BizSyncInfo syncInfo) {
        SyncItem item = new SyncItem();
        item.opCode = syncInfo.opCode;
        item.userId = syncInfo.principalId;
        item.bizType = syncInfo.bizName;
        item.bizName = syncInfo.bizName;
        item.syncKey = syncInfo.syncKey;
        item.pf = syncInfo.pf;
        item.extInfo = syncInfo.flag;
        item.payload = syncInfo.payload;
        item.dispatchTag = syncInfo.pushData;
        return item;
    }
}
