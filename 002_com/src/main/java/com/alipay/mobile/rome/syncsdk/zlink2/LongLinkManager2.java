/*
 * Keeps one registered ILongLinkCallBack2 and forwards long-link events, received packets and
 * merge-info or user-id queries to it. When no callback is set, each forward is logged, some are
 * also reported, and the event is dropped. init must run before traffic arrives. Direct JSON
 * messages are parsed, deduplicated through a MsgInfoStore and rebroadcast locally by appId.
 * Outbound packets and statistics go straight to AmnetAdapterService, and failures can be reported
 * by reflectively calling a sync manager's send4001.
 */
package com.alipay.mobile.rome.syncsdk.zlink2;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.common.transport.TransportStrategy;
import com.alipay.mobile.rome.syncadapter.api.AmnetAdapterService;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.connection.LinkState;
import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.msg.MsgInfo;
import com.alipay.mobile.rome.syncsdk.msg.MsgInfoStore;
import com.alipay.mobile.rome.syncsdk.msg.MsgStore;
import com.alipay.mobile.rome.syncsdk.store.DeviceStateStore;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LongLinkManager2 {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile LongLinkManager2 gInstance;
    /**
     * Each forwarding method copies this into a local first, so a concurrent init(null) cannot
     * make it null between the check and the call.
     */
    private volatile ILongLinkCallBack2 callback;

    private LongLinkManager2() {}

    public static LongLinkManager2 getInstance() {
        if (gInstance == null) {
            synchronized (LongLinkManager2.class) {
                if (gInstance == null)
                    gInstance = new LongLinkManager2();
            }
        }
        return gInstance;
    }

    /**
     * Returns null when no callback is registered, so callers must handle a null map.
     */
    public final Map collectInitMergeInfo() {
        ILongLinkCallBack2 callBack = this.callback;
        Map initMeger = null;
        if (null == callBack) {
            LogUtils.w("LongLinkManager2", "collectInitMergeInfo： callback is null");
        } else {
            initMeger = callBack.collectInitMergeInfo();
        }
        return initMeger;
    }

    public final void collectOldVersion(Map headers) {
        ILongLinkCallBack2 callBack = this.callback;
        if (null == callBack) {
            LogUtils.w("LongLinkManager2", "collectOldVersion： callback is null");
        } else {
            callBack.collectOldVersion(headers);
        }
    }

    public final void dynamicBizConfigSwitchChanged(boolean switchOn) {
        ILongLinkCallBack2 callBack = this.callback;
        if (null == callBack) {
            LogUtils.w("LongLinkManager2", "collectInitMergeInfo： callback is null");
        } else {
            callBack.dynamicBizConfigSwitchChanged(switchOn);
        }
    }

    public final ILongLinkCallBack2 getLongLinkCallback() {
        return this.callback;
    }

    /**
     * Passing null clears the registration, and every later event is then logged and dropped until
     * init is called again.
     */
    public final void init(ILongLinkCallBack2 callBack) {
        this.callback = callBack;
        if (callback == null) {
            LogUtils.w("LongLinkManager2", "init: [ callback=null ]");
        } else {
            LogUtils.i("LongLinkManager2", "init");
        }
    }

    /**
     * Reads the state from LinkManager's implementation, not from the callback, so it works even
     * before init.
     */
    public final boolean isConnected() {
        return LinkManager.getImpl().getLinkState() == LinkState.CONNECTED;
    }

    /**
     * Any exception from the strategy lookup is swallowed and reported as false.
     */
    public final boolean isMmtpSwitchOn() {
        boolean enable = false;
        try {
            enable = TransportStrategy.isEnabledAmnet(AppContextHelper.getApplicationContext());
            LogUtils.i("LongLinkManager2","isMmtpSwitchOn: "+enable);
        } catch (Exception e) {
            LogUtils.e("LongLinkManager2","isMmtpSwitchOn Exception: "+e);
        }
        return enable;
    }

    public final boolean isNewDevice() {
       return DeviceStateStore.getInstance().isNewDevice();
    }

    /**
     * A missing callback here is recorded in the per-thread fast diagnose data as well as logged.
     */
    public final void onLinkOk() {
        ILongLinkCallBack2 callBack = this.callback;
        if (null == callBack) {
            LogUtils.e("LongLinkManager2", "onLinkOk： [ longLinkCallback=null ] ");
            SyncFastDiagnose.addParam3ByThreadId("longlinkCallback_null");
        } else {
            LogUtils.d("LongLinkManager2", "onLinkOk");
            callBack.onLinkOk();
        }
    }
    
    public final void onLinkState(LinkState state) {
        ILongLinkCallBack2 callBack = this.callback;
        if (null == callBack) {
            LogUtils.e("LongLinkManager2", "onLinkState： [ longLinkCallback=null ] ");
        } else {
            callBack.onLinkState(state);
        }
    }

    /**
     * With no callback, the packet is lost and reported through reportException with tag "3016".
     * Otherwise the shared static parse start time is stamped just before handing off, so parse
     * timing starts here.
     */
    public final void onReceiveData(byte[] data, String sessionId) {
        ILongLinkCallBack2 callBack = this.callback;
        if (null == callBack) {
            LogUtils.e("LongLinkManager2", "onReceiveData： [ longLinkCallback=null ] ");
            reportException("callbackIsNull","3016");
            SyncFastDiagnose.doMonitorByThreadId("longlinkCallback_null", null, null);
        } else {
            // 开始记录 processPacketSync 时间
            LinkConstants.DATA_PARSE_START_TIME = System.currentTimeMillis();
            callBack.processPacketSync(data, sessionId);
        }
    }

    /**
     * Same flow as onReceiveData but without a session id and without the diagnose monitor on the
     * null path.
     */
    public final void onReceiveDirectData(byte[] data) {
        ILongLinkCallBack2 callBack = this.callback;
        if (null == callBack) {
            LogUtils.e("LongLinkManager2", "onReceiverDirectData： [ longLinkCallback=null ] ");
            reportException("callbackIsNull","3016");
        } else {
            // 开始记录 processPacketSyncDirect 时间
            LinkConstants.DATA_PARSE_START_TIME = System.currentTimeMillis();
            callBack.processPacketSyncDirect(data);
        }
    }

    public final void openShortLinkMode() {
        ILongLinkCallBack2 callBack = this.callback;
        if (null == callBack) {
            LogUtils.w("LongLinkManager2", "openShortLinkMode： callback is null");
            SyncFastDiagnose.doMonitorByThreadId(null, "longlinkCallback_null", "-");
        } else {
            callBack.openShortLinkMode();
        }
    }

    /**
     * Works in two phases: first build a MsgInfo and filter duplicates, then parse the inner
     * msgData and broadcast it. A JSON error in either phase is logged and ends processing.
     */
    public final void processSyncDirectData(String data) {
        LogUtils.d("LongLinkManager2", "processSyncDirectData： [data=" + data + "]");
        LogUtils.i("PacketListenerImplNotification2", "ImplNotification2  processPacket");

        MsgInfo msgInfo;
        try {
            JSONObject jsonObject = new JSONObject(data);
            msgInfo = new MsgInfo();
            msgInfo.setUserId(jsonObject.optString("linkToken"));
            msgInfo.setMsgData(jsonObject.optString("msgData"));
            msgInfo.setMsgKey(jsonObject.optString("msgKey"));
            msgInfo.setTimestamp(jsonObject.optString("msgCreateTime"));
            // Missing fields become empty strings through optString. The per-message id joins
            // timestamp and key, e.g. timestamp "123" and key "abc" give "123abc".
            msgInfo.setPerMsgId(msgInfo.getTimestamp() + msgInfo.getMsgKey());

            LogUtils.d("PacketListenerImplNotification2", "preHandleMsg:[ msgkey=" + msgInfo.getMsgKey() + " ][ timestamp=" + msgInfo.getTimestamp() + " ][ userId=" + msgInfo.getUserId()
                    + " ][ msgData=" + msgInfo.getMsgData() + " ]");

            LogUtils.i("PacketListenerImplNotification2", "ImplNotification2  dispatchMsgData");

            // A fresh store is built on each call and scoped to this message's user id before the
            // duplicate check.
            final MsgStore msgInfoStore = new MsgInfoStore(AppContextHelper.getApplicationContext());
            msgInfoStore.setUserId(msgInfo.getUserId());

            // A duplicate returns here without broadcasting. A new message is recorded only after
            // passing this check, so a second copy of it will be caught.
            if (msgInfoStore.isDuplicate(msgInfo)) {
                LogUtils.w("PacketListenerImplNotification2", "dispatchMsgData: Duplicated Packet ");
                return;
            }
            // 记录packet的key
            msgInfoStore.record(msgInfo);
        } catch (JSONException e) {
            LogUtils.e("PacketListenerImplNotification2", "processPacket: [ Exception=" + e + " ]");
            return;
        }

        // The message is already recorded at this point, so if msgData is not valid JSON it is
        // logged but not dispatched, and its retry counts as a duplicate.
        try {
            JSONObject msgData = new JSONObject(msgInfo.getMsgData());
            String appId = msgData.optString("appId");
            String appData = msgData.optString("payload");

            // Both appId and payload must be non-empty, otherwise nothing is broadcast.
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appData)) {
                LogUtils.i("PacketListenerImplNotification2", "dispatch: [ default channel ] [ appId=" + appId + " ][ appData=" + appData + " ]");

                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(AppContextHelper.getApplicationContext());
                // Receivers subscribe per app, e.g. appId "x" yields action
                // "com.alipay.longlink.TRANSFER_x". The payload travels as the "payload" string
                // extra through the in-process LocalBroadcastManager.
                final String action = "com.alipay.longlink.TRANSFER_" + appId;
                final Intent intent = new Intent(action);
                intent.putExtra("payload", appData);
                localBroadcastManager.sendBroadcast(intent);
            } else {
                LogUtils.e("PacketListenerImplNotification2", "onReceivedPacket: [ appId or appData =null or empty ]");
            }
        } catch (JSONException e) {
            LogUtils.e("PacketListenerImplNotification2", "onReceivedPacket: [ Exception=" + e + " ]");
        }
    }

    /**
     * Falls back to an empty string, not null, when no callback is registered.
     */
    public final String queryUserId() {
        ILongLinkCallBack2 callBack = this.callback;
        String userId = "";
        if (null == callBack) {
            LogUtils.w("LongLinkManager2", "queryUserId： callback is null");
        } else {
            userId = callBack.queryUserId();
        }
        return userId;
    }

    /**
     * Looks the sync manager class up by name at run time, gets its singleton through the static
     * getInstance, and calls send4001(msg, null, null, tag). Throwable is caught so that a missing
     * class or a changed signature only logs.
     */
    public final void reportException(final String msg, final String tag) {
        try {
            LogUtils.d("LongLinkManager2", "reportException 4001("+tag+": " + msg + ")");

            Class syncManagerClazz = Class.forName("com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2");
            Method getInstance = syncManagerClazz.getDeclaredMethod("getInstance");

            Class[] argsType = new Class[4];
            argsType[0] = String.class;
            argsType[1] = String.class;
            argsType[2] = String.class;
            argsType[3] = String.class;

            Method method= syncManagerClazz.getDeclaredMethod("send4001",argsType);

            Object obj = getInstance.invoke(null);

            method.invoke(obj, msg,null,null,tag);

        } catch (Throwable e) {
            LogUtils.e("LongLinkManager2", "reportException Exception["+e+"]");
        }
    }

    /**
     * 透传数据到spanner
     * @param data 数据
     */
    public final void sendPacket2Spanner(byte[] data, Map header ){
        // With a null header nothing is sent.
        if(header==null){
            LogUtils.w("LongLinkManager2", "sendPacket2Spanner: header is null");
        }else {
            LogUtils.d("LongLinkManager2" ,"sendPacket2Spanner dataLength:"+data.length+"  headerSize:"+header.size());
            AmnetAdapterService.getInstance().sendDataToSpanner(data,header);
        }
    }

    /**
     * Null data is only counted as "emptySendData" in the diagnose monitor. A null header is
     * replaced with an empty HashMap before sending, while transParam is passed on unchanged.
     */
    public final void sendPacketUplinkSync(byte[] data, Map header, Map transParam) {
        if (null == data) {
            SyncFastDiagnose.checkDoMonitorByThreadId(1, "emptySendData", "info", "emptySendData");
        } else {
            Map<String,String>  h = header;
            if(h==null){
                h = new HashMap<>();
            }
            SyncFastDiagnose.checkDoMonitorByThreadId(1, "ack", "info", "ack");
            AmnetAdapterService.getInstance().sendDataToBizSys(data , h ,transParam);
        }
    }

    /**
     * Hands the list to the adapter service as is, without checking it.
     */
    public final void sendStatisticsInfo2Spanner(List list){
        AmnetAdapterService.getInstance().sendStatisticsInfo2Spanner(list);
    }
}
