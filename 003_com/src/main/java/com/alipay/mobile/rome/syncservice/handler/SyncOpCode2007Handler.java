/*
 * Handles opcode 2007 business sync messages. parseSyncOpCode2007 decodes the bytes and drops any
 * message whose biz_sync_data is empty. registerBizData records each business and the optional
 * bucket in BizRegistry. convertToResult checks the principal, builds BizSyncInfo items with the
 * inherited buildBizSyncList, and groups them into SyncKeyEntry lists. No per-business sync key is
 * kept: getSyncKey always returns -16, and updateDispatchFlag ignores the key, so dispatch depends
 * only on push data or a valid pf. No reply message is built here. dispatchPendingSyncData hands
 * the flagged items of the first entry to SyncDispatcher.
 */
package com.alipay.mobile.rome.syncservice.handler;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.model.BizSyncData;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.model.ResultCodeEnum;
import com.alipay.mobile.rome.syncservice.model.SyncKeyEntry;
import com.alipay.mobile.rome.syncservice.model.SyncProcessResult;
import com.alipay.mobile.rome.syncservice.model.SyncResultData;
import com.alipay.mobile.rome.syncservice.sync.data.BizSyncInfo;
import com.alipay.mobile.rome.syncservice.sync.dispatch.SyncDispatcher;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.util.SyncCodecUtil;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBucketSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2007;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 业务同步handler
 *
 */
public final class SyncOpCode2007Handler extends BaseSyncHandler {
    
    public SyncOpCode2007Handler() {
        opCode = 2007;
    }

    @Override
    protected final int getResponseOpCode() {
        // Neither response hook here yields a reply: the response opcode is 0, buildSyncResponse
        // returns null, and sendResponse is empty.
        return 0;
    }

    @Override
    protected final Message buildSyncResponse(List<SyncKeyEntry> entries, Boolean hasMoreData, Integer type, String principalId) {
        return null;
    }

    @Override
    protected final Object parseData(byte[] data) {
        return SyncOpCode2007Handler.this.parseSyncOpCode2007(data);
    }

    @Override
    protected final void dispatchPendingSyncData(SyncResultData syncResultData) {
        if (syncResultData == null) {
            return;
        }
        List<SyncKeyEntry> entries = syncResultData.entries;
        // A null result or an empty entry list leaves nothing to dispatch.
        if (entries == null || entries.isEmpty()) {
            return;
        }
        // 只分发第一组中标记为需要分发的业务
        List<BizSyncInfo> items = entries.get(0).items;
        // Null items are skipped. So are items whose needDispatch was left false or forced false
        // in handleSingleSyncBizData.
        if (items == null || items.isEmpty()) {
            return;
        }
        for (BizSyncInfo syncInfo : items) {
            if (syncInfo != null && syncInfo.needDispatch) {
                SyncDispatcher.dispatch(syncInfo);
            }
        }
    }

    @Override
    protected final void sendResponse(SyncResultData resultData, DownstreamDataRequest.DataSource dataSource, String systemInfo) {}

    @Override
    protected final void updateDispatchFlag(BizSyncInfo syncInfo, long currentSyncKey) {
        // OpCode2007 不比较当前SyncKey，推送数据不为空或pf有效时即分发
        if (syncInfo == null) {
            return;
        }
        boolean shouldDispatch = false;
        // currentSyncKey is not used. Example: any non-empty pushData sets needDispatch true
        // whatever pf is, while empty pushData with a pf that SyncCodecUtil.isPfValid rejects sets
        // it false.
        if (!TextUtils.isEmpty(syncInfo.pushData) || SyncCodecUtil.isPfValid(syncInfo.pf)) {
            shouldDispatch = true;
        } else {
            shouldDispatch = false;
        }
        syncInfo.needDispatch = shouldDispatch;
    }

    @Override
    protected final void registerBizData(Object data) {
        ProtoSyncOpCode2007 syncOpCode2007 = (ProtoSyncOpCode2007) data;
        if (syncOpCode2007 == null) {
            return;
        }
        List<ProtoBizSyncData> biz_sync_data = syncOpCode2007.biz_sync_data;
        // Every non-null business entry is registered with the message-level principal_id_type, so
        // all businesses in one message share one type.
        if (biz_sync_data != null) {
            for (ProtoBizSyncData protoBizSyncData : biz_sync_data) {
                if (null != protoBizSyncData) {
                    BizRegistry.getInstance().register(protoBizSyncData.biz_type, protoBizSyncData.biz_name,
                            protoBizSyncData.multi_device, syncOpCode2007.principal_id_type, protoBizSyncData.persistent_biz);
                }
            }
        }
        ProtoBucketSyncInfo protoBucketSyncInfo = syncOpCode2007.bucket_sync_info;
        // The bucket is registered only when bucket_sync_info is present, again with the
        // message-level principal type.
        if (protoBucketSyncInfo != null) {
            BizRegistry.getInstance().registerBucket(protoBucketSyncInfo.bucket_type, protoBucketSyncInfo.bucket_name,
                    protoBucketSyncInfo.multi_device, syncOpCode2007.principal_id_type);
        }
    }

    @Override
    protected final long getSyncKey(String bizName, String principalId) {
        // The same -16 is returned for every business and principal. It is also the constant that
        // handleSingleSyncBizData passes to processSyncItems and updateDispatchFlag.
        return -16L;
    }

    @Override
    protected final boolean isValidSyncInfo(BizSyncInfo syncInfo) {
        // Only null is rejected; no key or pf checks are applied for this opcode.
        return syncInfo != null;
    }

    @Override
    protected final BizSyncInfo handleSingleSyncBizData(BizSyncData bizSyncData, String principalId, Boolean not_check_principal,
                                                   int rspBizCount, String systemInfo, List<BizSyncInfo> syncInfos) {
        if(bizSyncData == null) {
            return null;
        }
        // Each call builds a fresh BizSyncInfo. A bizType with no registered name is logged and
        // gives null.
        BizSyncInfo syncInfo = new BizSyncInfo();
        syncInfo.opCode = 2007;
        syncInfo.principalId = principalId;
        syncInfo.bizName = BizRegistry.getInstance().getBizName(bizSyncData.bizType);
        if (TextUtils.isEmpty(syncInfo.bizName)) {
            LogUtils.e(logTag, "handleSingleSyncBizData bizIndex(" + bizSyncData.bizType + ") can't find bizName.");
            return null;
        }
        // syncKey stays null when it is absent. pf and flag go through String.valueOf, so a null
        // pfValue or extInfo object becomes the text "null" rather than null.
        syncInfo.syncKey = (bizSyncData.syncKey == null) ? null : String.valueOf(bizSyncData.syncKey);
        syncInfo.pf = String.valueOf(bizSyncData.pfValue);
        syncInfo.flag = String.valueOf(bizSyncData.extInfo);

        // If the inherited checkSyncInfo rejects the principal or the item, no BizSyncInfo is
        // returned.
        if (!checkSyncInfo(principalId, not_check_principal, syncInfo)) {
            return null;
        }
        boolean isSyncSuccess = true;
        StringBuilder allSyncItemsLog = new StringBuilder(64);
        allSyncItemsLog.append("[" + systemInfo + "]  biz:" + syncInfo.bizName + " sKey:" + syncInfo.syncKey + " pf:" + syncInfo.pf);
        // 遇到数据库有问题，需要保证重试两次，执行sync item批量插入都不成功的情况下，则认为同步失败；最后一次重试依然失败，则报警！
        final int rerty_times = 3;
        SyncProcessResult processResult;
        // The loop makes at most three attempts. Example: DB_CRUPT on attempts 0 and 1 only logs a
        // retry; on attempt 2 it reports with code "3001" and sets dbCorrupted, leaving
        // needDispatch at its default. Any other result code ends the loop on the first pass.
        for (int i = 0; i < rerty_times; i++) {
            processResult = processSyncItems(syncInfo, bizSyncData.oplogs, -16L, allSyncItemsLog, syncInfos);
            if (ResultCodeEnum.DB_CRUPT == processResult.resultCode) {
                if (i == rerty_times - 1) {
                    // A missing syncKey is reported as -1.
                    reportDbError(processResult.message, syncInfo.bizName, syncInfo.principalId, "3001", (bizSyncData.syncKey == null) ? -1 : bizSyncData.syncKey);
                    dbCorrupted = true;
                } else {
                    LogUtils.d(logTag, "db recreate and insert retry");
                }
                continue;
            }
            // Only SUCCESS keeps the flag that updateDispatchFlag sets; any other non-corrupt code
            // forces needDispatch to false just below.
            isSyncSuccess = (ResultCodeEnum.SUCCESS == processResult.resultCode);
            updateDispatchFlag(syncInfo, -16L);
            if (!isSyncSuccess) {// 新同步消息插入sync item失败，则不分发;
                syncInfo.needDispatch = false;
            }
            break;
        }
        // 详细日志
        allSyncItemsLog.append(" needDispatch:" + syncInfo.needDispatch);
        LogUtils.i(logTag, "handleSingleSyncBizData-mmtp:" + allSyncItemsLog);
        return syncInfo;
    }

    @Override
    protected final SyncResultData convertToResult(Object data) {
        ProtoSyncOpCode2007 protoData = (ProtoSyncOpCode2007) data;
        if (protoData == null) {
            return null;
        }
        // The principal is checked once for the whole message. A failure is recorded with
        // SyncFastDiagnose and yields no result.
        if (!checkPrincipal(protoData.principal_id, protoData.not_check_principal, protoData.biz_sync_data)) {
            SyncFastDiagnose.doMonitorByThreadId();
            return null;
        }
        SyncResultData result = new SyncResultData();
        result.bizList = new ArrayList<BizSyncInfo>();
        // result.bizList is passed in empty alongside the list that the call returns. Only the
        // returned list is grouped into entries.
        List<BizSyncInfo> bizSyncInfos = buildBizSyncList(protoData.biz_sync_data, protoData.principal_id, protoData.not_check_principal,
                null, result.bizList);
        if (protoData.biz_sync_data != null) {
            protoData.biz_sync_data.size();
        }
        // Grouping gets null for the type and key arguments; only the principal ID is supplied.
        result.entries = groupSyncEntries(bizSyncInfos, (Integer) null, (Long) null, protoData.principal_id);
        // server_ip is kept in the version field of the result.
        result.version = protoData.server_ip;
        return result;
    }

    /**
     * 解码业务同步数据
     */
    private ProtoSyncOpCode2007 parseSyncOpCode2007(byte[] pbData) {
        ProtoSyncOpCode2007 syncOpCode2007 = null;
        try {
            syncOpCode2007 = SyncCodecUtil.decode(pbData, ProtoSyncOpCode2007.class);
        } catch (Exception e) {
            LogUtils.e(logTag, "parsePBData: [ Exception=" + e + " ]");
            SyncFastDiagnose.doMonitorByThreadId("pbDataError", String.valueOf(e), e.getMessage());
            return null;
        }
        // A message without business data is logged and turned into null, so convertToResult gets
        // null for it.
        if (syncOpCode2007.biz_sync_data == null || syncOpCode2007.biz_sync_data.isEmpty()) {
            LogUtils.e(logTag, "parsePBData: no data!");
            return null;
        }
        return syncOpCode2007;
    }

}
