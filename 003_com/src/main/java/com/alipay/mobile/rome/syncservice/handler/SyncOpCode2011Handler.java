/*
 * Handles opcode 2011 business sync messages for one principal and builds the 2012 reply.
 * parseSyncMessage decodes the bytes, and registerBizData records each business in BizRegistry.
 * convertToResult turns the principal's data into SyncKeyEntry groups through the inherited
 * buildPrincipalSyncList, and carries along has_more_data and the principal's ID and type. Sync
 * keys live in SyncDataManager. updateDispatchFlag compares each incoming key with the local one
 * and stores newer keys that need no dispatch. buildSyncResponse raises outgoing keys to the local
 * latest before encoding them into ProtoSyncOpCode2012.
 */
package com.alipay.mobile.rome.syncservice.handler;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.OldVersionMigrator;
import com.alipay.mobile.rome.syncservice.model.SyncKeyEntry;
import com.alipay.mobile.rome.syncservice.model.SyncResultData;
import com.alipay.mobile.rome.syncservice.sync.SyncDataManager;
import com.alipay.mobile.rome.syncservice.sync.data.BizSyncInfo;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.util.SyncCodecUtil;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBucketSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoPrincipalData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2011;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2012;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 业务同步handler
 *
 */
public final class SyncOpCode2011Handler extends BaseSyncHandler {
    
    public SyncOpCode2011Handler() {
        opCode = 2011;
    }

    @Override
    protected final int getResponseOpCode() {
        return 2012;
    }

    @Override
    protected final Message buildSyncResponse(List<SyncKeyEntry> entries, Boolean hasMoreData, Integer type, String principalId) {
        // Without entries no reply message is built.
        if (entries == null || entries.isEmpty()) {
            return null;
        }
        ProtoSyncOpCode2012 response = new ProtoSyncOpCode2012();
        List<ProtoBizSyncInfo> bizSyncInfoList = new LinkedList<ProtoBizSyncInfo>();
        List<ProtoBucketSyncInfo> bucketSyncInfoList = new LinkedList<ProtoBucketSyncInfo>();
        for (SyncKeyEntry entry : entries) {
            List<BizSyncInfo> items = entry.items;
            if (items == null || items.isEmpty()) {
                continue;
            }
            // lastPrincipalId ends up as the principal of the last item in the entry, and it is
            // reused for the bucket key lookup below.
            String lastPrincipalId = null;
            if (items != null && items.size() > 0) {
                for (BizSyncInfo bizSyncInfo : items) {
                    lastPrincipalId = bizSyncInfo.principalId;
                    long latestSyncKey = getSyncKey(bizSyncInfo.bizName, lastPrincipalId);
                    // Keys never go backwards in the reply. Example: an item key "100" with a
                    // local latest of 120 is rewritten in place to "120" before encoding; with a
                    // local latest of 90 it stays 100.
                    if (Long.parseLong(bizSyncInfo.syncKey) < latestSyncKey) {
                        bizSyncInfo.syncKey = String.valueOf(latestSyncKey);
                    }
                    ProtoBizSyncInfo biz = new ProtoBizSyncInfo();
                    // biz_type is looked up from the business name in BizRegistry, and pf is
                    // parsed back from its string form.
                    biz.biz_type = BizRegistry.getInstance().getBizType(bizSyncInfo.bizName);
                    biz.sync_key = Long.parseLong(bizSyncInfo.syncKey);
                    biz.pf = Integer.valueOf(bizSyncInfo.pf);
                    bizSyncInfoList.add(biz);
                }
            }
            // Only entries marked valid add a bucket record. Its key is looked up with
            // entry.payload as the name and raised in the same way, and entry.seq becomes the
            // bucket type.
            if (entry.valid) {
                ProtoBucketSyncInfo bucketSyncInfo = new ProtoBucketSyncInfo();
                long latestSyncKey = getSyncKey(entry.payload, lastPrincipalId);
                if (entry.syncKey < latestSyncKey) {
                    entry.syncKey = latestSyncKey;
                }
                bucketSyncInfo.sync_key = entry.syncKey;
                bucketSyncInfo.bucket_type = entry.seq;
                bucketSyncInfoList.add(bucketSyncInfo);
            }
        }
        // Business records go out when SyncConfigStrategy.isResponseWithBizType() is true or when
        // there are no bucket records. Example: with one valid entry and the setting false, only
        // bucket_sync_info is set.
        if (SyncConfigStrategy.isResponseWithBizType() || bucketSyncInfoList.isEmpty()) {
            if (!bizSyncInfoList.isEmpty()) {
                response.biz_sync_info = bizSyncInfoList;
            }
        }
        if (!bucketSyncInfoList.isEmpty()) {
            response.bucket_sync_info = bucketSyncInfoList;
        }
        response.has_more_data = hasMoreData;
        response.principal_id = principalId;
        response.principal_id_type = type;
        // The remaining fields are copied from the parameters. ext_info comes from
        // OldVersionMigrator.
        response.ext_info = OldVersionMigrator.getExtInfo();
        return response;
    }

    @Override
    protected final Object parseData(byte[] data) {
        return SyncOpCode2011Handler.this.parseSyncMessage(data);
    }

    @Override
    protected final void dispatchPendingSyncData(SyncResultData syncResultData) {
        if (syncResultData == null) {
            return;
        }
        List<SyncKeyEntry> entries = syncResultData.entries;
        // Every entry is passed on for dispatch, not only the first group as in the 2007 handler.
        dispatchSyncEntries(entries);
    }

    @Override
    protected final void notifySyncKeyUpdate(String bizName, long syncKey, String principalId) {
        // The key is written to SyncDataManager, the same store that getSyncKey reads.
        SyncDataManager.getInstance().updateSyncKey(bizName, syncKey, principalId);
    }

    @Override
    protected final void updateDispatchFlag(BizSyncInfo syncInfo, long currentSyncKey) {
        // Only an incoming key strictly greater than the local one is considered; an equal or
        // smaller key leaves needDispatch unchanged. If there is nothing to dispatch, the newer
        // key is saved at once, and the local key and a no-dispatch mark are added to diagnostics.
        // Example: local 5 and incoming "7" with empty pushData and an invalid pf stores 7 without
        // dispatching.
        if (syncInfo != null && Long.parseLong(syncInfo.syncKey) > currentSyncKey) {//判断是否需要分发
            if (!TextUtils.isEmpty(syncInfo.pushData) || SyncCodecUtil.isPfValid(syncInfo.pf)) {//推送数据不为空或pf有效时分发
                syncInfo.needDispatch = true;
            } else {
            	if (TextUtils.isEmpty(syncInfo.pushData)) {
					SyncFastDiagnose.addExtParamByThreadId("localKey", Long.toString(currentSyncKey));
		            SyncFastDiagnose.addExtParamByThreadId("dispatch", "notNeed");
					notifySyncKeyUpdate(syncInfo.bizName, Long.parseLong(syncInfo.syncKey), syncInfo.principalId);
				}
            }
        }
    }

    @Override
    protected final void registerBizData(Object data) {
        ProtoSyncOpCode2011 syncMessage = (ProtoSyncOpCode2011) data;
        if (syncMessage == null) {
            return;
        }
        ProtoPrincipalData syncData = syncMessage.sync_data;
        // Businesses are registered with the principal type taken from sync_data, not from the
        // outer message.
        if (syncData != null && syncData.biz_sync_data != null) {
            for (ProtoBizSyncData protoBizSyncData : syncData.biz_sync_data) {
                if (null != protoBizSyncData) {
                    BizRegistry.getInstance().register(protoBizSyncData.biz_type, protoBizSyncData.biz_name,
                            protoBizSyncData.multi_device, syncData.principal_id_type, protoBizSyncData.persistent_biz);
                }
            }
        }
    }

    @Override
    protected final long getSyncKey(String bizName, String principalId) {
        // Returns the latest key stored in SyncDataManager for this business and principal.
        return SyncDataManager.getInstance().getLatestSyncKey(bizName, principalId);
    }
    
    @Override
    protected final boolean isValidSyncInfo(BizSyncInfo syncInfo) {
        return syncInfo != null;
    }

    @Override
    protected final SyncResultData convertToResult(Object data) {
        ProtoSyncOpCode2011 protoData = (ProtoSyncOpCode2011) data;
        if (protoData == null) {
            return null;
        }
        SyncResultData result = new SyncResultData();
        result.bizList = new ArrayList<BizSyncInfo>();
        // hasMore, key and timestamp carry has_more_data, the principal ID and the principal type
        // respectively.
        result.hasMore = protoData.has_more_data;
        ProtoPrincipalData syncData = protoData.sync_data;
        List<SyncKeyEntry> entries = buildPrincipalSyncList(syncData, result.bizList);
        result.entries = entries;
        result.version = protoData.server_ip;
        if (syncData != null) {
            result.key = syncData.principal_id;
            result.timestamp = syncData.principal_id_type;
            // checkPrincipalInfo runs only when sync_data is present and buildPrincipalSyncList
            // returned a list.
            if (entries != null) {
                checkPrincipalInfo(syncData.not_check_principal, syncData.principal_id_type, syncData.principal_id, protoData.ext_info);
            }
        }
        return result;
    }

    /**
     * 解码业务同步数据
     */
    private ProtoSyncOpCode2011 parseSyncMessage(byte[] pbData) {
        ProtoSyncOpCode2011 syncMessage = null;
        try {
            syncMessage = SyncCodecUtil.decode(pbData, ProtoSyncOpCode2011.class);
        } catch (Exception e) {
            LogUtils.e(logTag, "parsePBData: [ Exception=" + e + " ]");
            // A decode exception is reported as "pbError" through the inherited send4001, recorded
            // with SyncFastDiagnose, and turned into null.
            send4001("pbError", "UNKNOWN", null, "3005");
            SyncFastDiagnose.doMonitorByThreadId("pbDataError", String.valueOf(e), e.getMessage());
            return null;
        }
        // A null decode without an exception is reported the same way under a different diagnose
        // tag.
        if (syncMessage == null) {
            send4001("pbError", "UNKNOWN", null, "3005");
            SyncFastDiagnose.doMonitorByThreadId("msgOrCmdNull", "pb2011", "|");
            return null;
        }
        return syncMessage;
    }

}
