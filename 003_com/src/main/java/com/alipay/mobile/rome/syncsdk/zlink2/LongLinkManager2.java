/*
 * Holds one process-wide callback, set through init, and routes link events, downstream packets
 * and merge or version collection requests to it; when no callback is set, each path logs and
 * returns null, an empty string or nothing. Downstream bytes arrive through onReceiveData or
 * onReceiveDirectData, which stamp LinkConstants.DATA_PARSE_START_TIME and then hand off to the
 * callback's forward-drive or direct-drive processor. processSyncDirectData parses a JSON string,
 * drops messages the DefaultMsgRecorder has already seen, and rebroadcasts the inner payload
 * locally under an action built from its appId. Upstream sends wrap bytes in an AmnetPost on
 * channel 2 and post them asynchronously through AmnetHelper.
 */
package com.alipay.mobile.rome.syncsdk.zlink2;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.common.amnet.api.model.AmnetPost;
import com.alipay.mobile.common.transport.TransportStrategy;
import com.alipay.mobile.common.transportext.biz.mmtp.amnetadapt.AmnetHelper;
import com.alipay.mobile.rome.syncsdk.LinkStateManager;
import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.msg.MsgInfo;
import com.alipay.mobile.rome.syncsdk.msg.MsgRecorder;
import com.alipay.mobile.rome.syncsdk.msg.DefaultMsgRecorder;
import com.alipay.mobile.rome.syncsdk.store.SyncStore;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.ZipUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 新单元化长链管理类 LongLinkManager 类 作用主要有以下几个功能
 * 1.接受链路的各种状态通知，并且分发；
 * 2.统一发送上行接口；
 */
public final class LongLinkManager2 {
    private static final String TAG = LongLinkManager2.class.getSimpleName();

    /**
     * Volatile so a callback set by init on one thread is seen by the network threads that deliver
     * events; it stays null until init is called.
     */
    private volatile ILongLinkCallBack2 longLinkCallback;
    private static volatile LongLinkManager2 instance = null;

    private LongLinkManager2() {
    }

    /**
     * Double-checked locking: the volatile instance field keeps another thread from seeing a
     * partly built object, and the lock is taken only while the instance is still null.
     */
    public static LongLinkManager2 getInstance() {
        if (instance == null) {
            synchronized (LongLinkManager2.class) {
                if (instance == null) {
                    instance = new LongLinkManager2();
                }
            }

        }
        return instance;
    }

    /**
     * 收集mmtp首次初始化的信息
     *
     * @return
     */
    public final Map collectInitMergeInfo() {
        // Returns null when no callback is set; AmnetCallbackImpl.collect checks for null before
        // merging the result.
        if (null == longLinkCallback) {
            LogUtils.w(TAG, "collectInitMergeInfo： callback is null");
            return null;
        }
        return longLinkCallback.collectInitMergeInfo();
    }

    /**
     * 收集之前长连版本 同步相关的信息
     *
     * @param map
     */
    public final void collectOldVersion(Map map) {
        if (null == longLinkCallback) {
            LogUtils.w(TAG, "collectOldVersion： callback is null");
            return;
        }
        longLinkCallback.collectOldVersion(map);
    }

    /**
     * 动态业务配置开关切换
     *
     * @param bizConfigSwitchChanged
     */
    public final void dynamicBizConfigSwitchChanged(boolean bizConfigSwitchChanged) {
        if (null == longLinkCallback) {
            LogUtils.w(TAG, "collectInitMergeInfo： callback is null");
            return;
        }
        longLinkCallback.dynamicBizConfigSwitchChanged(bizConfigSwitchChanged);
    }

    public final ILongLinkCallBack2 getLongLinkCallback() {
        return longLinkCallback;
    }

    /**
     * 初始化，设置用于处理上层数据传送的回调接口；
     *
     * @param callback callback回调
     */
    public final void init(ILongLinkCallBack2 callback) {
        // Assigned before the null check, so init(null) removes any earlier callback instead of
        // leaving it in place.
        this.longLinkCallback = callback;
        if (null == callback) {
            LogUtils.w(TAG, "init: [ callback=null ]");
            return;
        }
        LogUtils.i(TAG, "init");
    }

    /**
     * 判断当前链路是否为连接上
     *
     * @return true：链路就连接，false，链路未连接
     */
    public final boolean isConnected() {
        // Reads the shared LinkStateManager state rather than asking the callback; only CONNECTED
        // counts, so CONNECTING returns false.
        if (LinkStateManager.getLinkState() == LinkStateManager.LinkState.CONNECTED) {
            return true;
        }
        return false;
    }

    public final boolean isMmtpSwitchOn() {
        boolean isMmtpEnabled = false;
        try {
            // Any exception from the transport query is logged and the method returns false, so a
            // failed lookup reads as the switch being off.
            isMmtpEnabled = TransportStrategy.isEnabledAmnet(AppContextHelper.getApplicationContext());
            LogUtils.i(TAG, "isMmtpSwitchOn: " + isMmtpEnabled);
        } catch (Exception e) {
            LogUtils.e(TAG, "isMmtpSwitchOn Exception: " + e);
        }
        return isMmtpEnabled;
    }

    /**
     * 返回当前长连是否是新设备
     *
     * @return
     */
    public final boolean isNewDevice() {
        return SyncStore.getInstance().isNewDevice();
    }

    /**
     * 建链成功
     */
    public final void onLinkOk() {
        // Without a callback the event is dropped, and a marker is added to SyncFastDiagnose for
        // the current thread so diagnostics show the link came up with no listener.
        if (longLinkCallback == null) {
            LogUtils.e(TAG, "onLinkOk： [ longLinkCallback=null ] ");
            SyncFastDiagnose.addParam3ByThreadId("longlinkCallback_null");
            return;
        }
        LogUtils.d(TAG, "onLinkOk");
        this.longLinkCallback.onLinkOk();
    }

    /**
     * 实时连接通道状态
     *
     * @param state
     */
    public final void onLinkState(LinkStateManager.LinkState state) {
        if (longLinkCallback == null) {
            LogUtils.e(TAG, "onLinkState： [ longLinkCallback=null ] ");
            return;
        }
        this.longLinkCallback.onLinkState(state);
    }

    /**
     * 收到正驱模式数据下发
     *
     * @param data 下行数据
     */
    public final void onReceiveData(byte[] data) {

        // Reads the volatile field once so the null check and the call use the same callback even
        // if init runs on another thread in between.
        ILongLinkCallBack2 callBack = this.longLinkCallback;
        if (callBack == null) {
            LogUtils.e(TAG, "onReceiveData： [ longLinkCallback=null ] ");
            // Reported through reportException, which reaches the sync service by reflection and
            // only logs if that fails.
            reportException("callbackIsNull", "3016");
            SyncFastDiagnose.doMonitorByThreadId("longlinkCallback_null", null, null);
            return;
        }
        // The parse start time is a shared static stamped just before the hand-off, so it measures
        // from this point rather than from when the packet arrived.
        LinkConstants.DATA_PARSE_START_TIME = System.currentTimeMillis();
        callBack.processPacketSync(data);
    }

    /**
     * 收到直驱模式数据下发
     *
     * @param data 下行数据
     */
    public final void onReceiveDirectData(byte[] data) {

        // Same single read as onReceiveData; this path reports the missing callback but records no
        // diagnose monitor.
        ILongLinkCallBack2 callBack = this.longLinkCallback;
        if (callBack == null) {
            LogUtils.e(TAG, "onReceiverDirectData： [ longLinkCallback=null ] ");
            reportException("callbackIsNull", "3016");
            return;
        }
        LinkConstants.DATA_PARSE_START_TIME = System.currentTimeMillis();
        callBack.processPacketSyncDirect(data);
    }

    /**
     * 开启短连接模式
     */
    public final void openShortLinkMode() {
        if (longLinkCallback == null) {
            LogUtils.w(TAG, "openShortLinkMode： callback is null");
            SyncFastDiagnose.doMonitorByThreadId(null, "longlinkCallback_null", "-");
            return;
        }
        this.longLinkCallback.openShortLinkMode();
    }

    /**
     * @param dataStr
     * @Description 处理直驱主题的下行消息
     */
    public final void processSyncDirectData(String dataStr) {

        LogUtils.d(TAG, "processSyncDirectData： [data=" + dataStr + "]");
        LogUtils.i("PacketListenerImplNotification2", "ImplNotification2  processPacket");
        MsgInfo msgInfo;
        try {
            // The outer JSON supplies linkToken (stored as the user id), msgData, msgKey and
            // msgCreateTime; optString returns an empty string for an absent key, so missing
            // fields do not throw here.
            JSONObject jsonObject = new JSONObject(dataStr);
            MsgInfo info = new MsgInfo();
            info.setUserId(jsonObject.optString("linkToken"));
            info.setMsgData(jsonObject.optString("msgData"));
            info.setMsgKey(jsonObject.optString("msgKey"));
            info.setTimestamp(jsonObject.optString("msgCreateTime"));
            // The per-message id is the timestamp followed by the key, e.g. timestamp "123" and
            // key "abc" give "123abc".
            info.setPerMsgId(info.getTimestamp() + info.getMsgKey());

            LogUtils.d("PacketListenerImplNotification2", "preHandleMsg:[ msgkey=" + info.getMsgKey()
                    + " ][ timestamp=" + info.getTimestamp() + " ][ userId=" + info.getUserId() + " ][ msgData=" + info.getMsgData() + " ]");

            LogUtils.i("PacketListenerImplNotification2", "ImplNotification2  dispatchMsgData");
            // A new recorder is built for each message and bound to its user id before the
            // duplicate check; a message not yet seen is recorded before dispatch, so it stays
            // marked as seen even if the inner payload later fails to parse.
            MsgRecorder recorder = new DefaultMsgRecorder(AppContextHelper.getApplicationContext());

            recorder.setUserId(info.getUserId());
            if (recorder.isDuplicated(info)) {
                LogUtils.w("PacketListenerImplNotification2", "dispatchMsgData: Duplicated Packet ");
                return;
            }
            recorder.record(info);
            msgInfo = info;
        } catch (JSONException e) {
            LogUtils.e("PacketListenerImplNotification2", "processPacket: [ Exception=" + e + " ]");
            return;
        }

        try {
            // msgData is itself a JSON string; both its appId and payload must be non-empty or
            // nothing is dispatched.
            JSONObject msgData = new JSONObject(msgInfo.getMsgData());
            String appId = msgData.optString("appId");
            String appData = msgData.optString("payload");

            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appData)) {
                LogUtils.e("PacketListenerImplNotification2", "onReceivedPacket: [ appId or appData =null or empty ]");
                return;
            }

            LogUtils.i("PacketListenerImplNotification2", "dispatch: [ default channel ] [ appId=" + appId + " ][ appData=" + appData + " ]");
            // Sent through LocalBroadcastManager, so only receivers in this process registered for
            // "com.alipay.longlink.TRANSFER_" plus the appId get it, e.g. appId "x" gives action
            // "com.alipay.longlink.TRANSFER_x" with the payload in the "payload" extra.
            LocalBroadcastManager.getInstance(AppContextHelper.getApplicationContext())
                    .sendBroadcast(new Intent("com.alipay.longlink.TRANSFER_" + appId).putExtra("payload", appData));

        } catch (JSONException e) {
            LogUtils.e("PacketListenerImplNotification2", "onReceivedPacket: [ Exception=" + e + " ]");
        }
    }

    /**
     * 查询用户id
     *
     * @return userId
     */
    public final String queryUserId() {
        // Returns an empty string rather than null when no callback is set.
        if (longLinkCallback == null) {
            LogUtils.w(TAG, "queryUserId： callback is null");
            return "";
        }
        return this.longLinkCallback.queryUserId();
    }

    /**
     * Looks up LinkSyncManager2 by class name and calls getInstance().send4001(info, null, null,
     * code) reflectively; if the class or a method is absent or the call throws, the Throwable is
     * only logged, so callers never see a failure.
     */
    public final void reportException(String exceptionInfo, String exceptionCode) {
        try {
            LogUtils.d(TAG, "reportException 4001(" + exceptionCode + ": " + exceptionInfo + ")");
            Class<?> clazz = Class.forName("com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2");
            Method method = clazz.getMethod("getInstance", new Class[]{});
            Method sendMethod = clazz.getMethod("send4001", String.class, String.class, String.class, String.class);
            sendMethod.invoke(method.invoke(null, new Object[]{}), exceptionInfo, null, null, exceptionCode);
        } catch (Throwable e) {
            LogUtils.e(TAG, "reportException Exception[" + e + "]");
        }
    }

    /**
     * Posts with toBizSys false; a null header aborts the send, while payload must be non-null
     * because its length is read for the log.
     */
    public final void sendPacket2Spanner(byte[] payload, Map header) {
        if (null == header) {
            LogUtils.w(TAG, "sendPacket2Spanner: header is null");
            return;
        }
        LogUtils.d(TAG, "sendPacket2Spanner dataLength:" + payload.length + "  headerSize:" + header.size());
        AmnetPost amnetPost = new AmnetPost();
        amnetPost.body = payload;
        amnetPost.channel = 2;
        amnetPost.header = header;
        amnetPost.toBizSys = false;
        AmnetHelper.asyncPost(amnetPost);
    }

    /**
     * Unlike sendPacket2Spanner, a null payload aborts and a null header is replaced by an empty
     * map; toBizSys is true here.
     */
    public final void sendPacketUplinkSync(byte[] payload, Map header) {
        if (payload == null) {
            SyncFastDiagnose.checkDoMonitorByThreadId(1, "emptySendData", "info", "emptySendData");
            return;
        }

        if (header == null)
            header = new HashMap();

        SyncFastDiagnose.checkDoMonitorByThreadId(1, "ack", "info", "ack");
        AmnetPost amnetPost = new AmnetPost();
        amnetPost.body = payload;
        amnetPost.channel = 2;
        amnetPost.header = header;
        amnetPost.toBizSys = true;
        AmnetHelper.asyncPost(amnetPost);
    }

    /**
     * The list is packed into bytes by ZipUtils, and a null or empty result skips the send;
     * instead of a header, this post carries a params map with report_msg_data set to "2".
     */
    public final void sendStatisticsInfo2Spanner(List statisticsList) {
        byte[] payload = ZipUtils.getByteArrayByList(statisticsList);
        if (payload == null || payload.length <= 0) {
            LogUtils.d(TAG, "sendStatisticsInfo2Spanner data is null");
            return;
        }
        LogUtils.d(TAG, "sendStatisticsInfo2Spanner data length:" + payload.length + " statisticsList:" + statisticsList.size());
        AmnetPost amnetPost = new AmnetPost();
        amnetPost.body = payload;
        amnetPost.channel = 2;
        amnetPost.toBizSys = false;
        Map params = new HashMap();
        params.put("report_msg_data", "2");
        amnetPost.params = params;
        AmnetHelper.asyncPost(amnetPost);
    }
}
