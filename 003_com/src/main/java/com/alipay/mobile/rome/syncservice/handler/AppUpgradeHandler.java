/*
 * Handles opcode 2013 messages, which tell the client to drop stored upgrade state for a user or a
 * device. parseData decodes the raw bytes into a ProtoSyncOpCode2013 through SyncCodecUtil.
 * convertToResult then acts on the decoded message directly: it clears common storage and sync
 * data, and returns null. The dispatch, item, registration and response hooks inherited from
 * SimpleSyncHandler are empty here, so all work is done inside convertToResult.
 */
package com.alipay.mobile.rome.syncservice.handler;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.store.SyncCommonStorage;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.OldVersionMigrator;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.model.SyncResultData;
import com.alipay.mobile.rome.syncservice.sync.SyncDataManager;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.util.SyncCodecUtil;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2013;

import java.util.List;

/**
 * App升级同步handler
 *
 */
public final class AppUpgradeHandler extends SimpleSyncHandler {
    
    public AppUpgradeHandler() {
        // opCode is the inherited field, set to 2013 to match the ProtoSyncOpCode2013 message that
        // this class decodes.
        opCode = 2013;
    }

    @Override
    protected final Object parseData(byte[] data) {
        return AppUpgradeHandler.this.parseSyncOpCode2013(data);
    }

    @Override
    protected final void dispatchPendingSyncData(SyncResultData syncResultData) {}

    @Override
    protected final SyncResultData convertToResult(Object data) {
        ProtoSyncOpCode2013 syncOpCode2013 = (ProtoSyncOpCode2013) data;
        // parseSyncOpCode2013 returns null on any decode failure, and that null is skipped here
        // without side effects.
        if (syncOpCode2013 == null) {
            return null;
        }
        // 协议类型判断
        if (syncOpCode2013.principal_id_type == 1) {
            // 校验用户是否匹配
            if (!TextUtils.equals(syncOpCode2013.principal_id, LongLinkAppInfo.getInstance().getUserId())) {
                // A principal_id that differs from the current user ID is reported as a mismatch.
                // Unlike the device branch, the method does not return after that report, so the
                // clearing below still runs for the given principal_id.
                LinkSyncManager2.getInstance().send4001("msg_dismatch_exception", null, LongLinkAppInfo.getInstance().getUserId(), "3004");
            }
            // 清除用户升级信息
            String principalId = syncOpCode2013.principal_id;
            LogUtils.d("AppUpgradedHelper", "clearAppUpgradeUserInfo: " + principalId);
            // An empty or null principal_id skips both the storage removal and the sync-data
            // clearing.
            if (!TextUtils.isEmpty(principalId)) {
                if (!TextUtils.isEmpty(principalId)) {
                    SyncCommonStorage.removeKey(OldVersionMigrator.getUserUpgradeKey(principalId));
                }
                SyncDataManager.getInstance().clearUserSyncData(principalId);
            }
        } else if (syncOpCode2013.principal_id_type == 2) {
            // 校验设备信息是否匹配
            if (!TextUtils.equals(LongLinkAppInfo.getInstance().getDeviceId(), syncOpCode2013.principal_id)) {
                LinkSyncManager2.getInstance().send4001("msg_dismatch_exception", null, LongLinkAppInfo.getInstance().getDeviceId(), "3004");
                return null;
            }
            // 清除设备信息
            LogUtils.d("AppUpgradedHelper", "clearAppUpgradeDeviceInfo");
            // This branch only runs after the device ID matched; a mismatch has already returned
            // above.
            SyncCommonStorage.removeKey("device_version");
            SyncDataManager.getInstance().clearAppUpgradeInfo();
        } else {
            // Any other principal_id_type value is only logged and changes nothing.
            LogUtils.d(logTag, "handleDownstreamDataPacket: unknown id type: " + syncOpCode2013.principal_id_type);
        }
        return null;
    }

    @Override
    protected final void onItemsLoaded(List entries) {}

    @Override
    protected final void registerBizData(Object data) {}

    @Override
    protected final void sendResponse(SyncResultData syncResultData, DownstreamDataRequest.DataSource dataSource, String systemInfo) {}

    /**
     * 解码App升级消息
     */
    private ProtoSyncOpCode2013 parseSyncOpCode2013(byte[] pbData) {
        ProtoSyncOpCode2013 syncMessage = null;
        try {
            // A decode exception is logged, reported through send4001 as "pbError", recorded with
            // SyncFastDiagnose, and then null is returned.
            syncMessage = SyncCodecUtil.decode(pbData, ProtoSyncOpCode2013.class);
        } catch (Exception e) {
            LogUtils.e(logTag, "parsePBData: [ Exception=" + e + " ]");
            LinkSyncManager2.getInstance().send4001("pbError", "UNKNOWN", null, "3005");
            SyncFastDiagnose.doMonitorByThreadId("pbDataError", String.valueOf(e), e.getMessage());
            return null;
        }
        // A decode that yields null without throwing is reported the same way under a different
        // diagnose tag. Both kinds of failure therefore reach convertToResult as null.
        if (syncMessage == null) {
            LinkSyncManager2.getInstance().send4001("pbError", "UNKNOWN", null, "3005");
            SyncFastDiagnose.doMonitorByThreadId("msgOrCmdNull", "pb2013", "|");
            return null;
        }
        return syncMessage;
    }

}
