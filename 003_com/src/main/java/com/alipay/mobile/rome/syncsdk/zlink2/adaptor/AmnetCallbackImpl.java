/*
 * Static entry points translate transport-layer events into sync-layer state: link state codes,
 * init completion, received packets, short-link mode toggles, panics and timing reports. change
 * and notifyInitOk act only when LinkSelector reports the "mmtp" link type, update
 * LinkStateManager, and on a connected transition schedule notifyLinkOk, which calls
 * LongLinkManager2.onLinkOk only for the first link or after a connecting phase. The static flags
 * firstLink and connecting are shared by these paths and guarded by the class lock. Received
 * packets move to the SYNC_RECEIVE thread, which marks the link connected and routes the bytes to
 * LongLinkManager2 by channel.
 */
package com.alipay.mobile.rome.syncsdk.zlink2.adaptor;

import com.alipay.mobile.rome.syncsdk.LinkSelector;
import com.alipay.mobile.rome.syncsdk.LinkStateManager;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.service.SyncTimerManager;
import com.alipay.mobile.rome.syncsdk.store.SyncStore;
import com.alipay.mobile.rome.syncsdk.transport.shortlink.SyncShortLinkModeManager;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;
import com.alipay.mobile.rome.syncsdk.util.SyncThreadManager;
import com.alipay.mobile.rome.syncsdk.zlink2.LongLinkManager2;

import java.util.HashMap;
import java.util.Map;

public class AmnetCallbackImpl {

    private static volatile AmnetCallbackImpl instance = null;
    /**
     * firstLink starts true so the first connection reports onLinkOk; connecting is set by state
     * codes 0, 2 and 5; notifyLinkOk reads and clears both together.
     */
    static boolean firstLink = true;
    static boolean connecting = false;

    /**
     * Returns the TRACEID header, or null for a null or empty map; a non-String value under that
     * key would throw ClassCastException.
     */
    static String getTraceId(Map headers) {
        return !(headers == null || headers.isEmpty()) ? (String) headers.get("TRACEID") : null;
    }

    private static void notifyLinkOk() {
        SyncExecuteTask.submit(new Runnable() {
            @Override
            public final void run() {
                SyncTimerManager.getInstance().stopConnectTimeOutTimer();
                boolean linkOk;
                // Reading and clearing both flags in one locked block lets only the first of two
                // overlapping notifications see linkOk true. E.g. change(0) then change(4) sets
                // connecting, so onLinkOk fires and the flags clear; a later change(1) then
                // change(4) leaves both false, so no onLinkOk.
                synchronized (AmnetCallbackImpl.class) {
                    linkOk = connecting || firstLink;
                    connecting = false;
                    firstLink = false;
                }
                if (linkOk) {
                    LongLinkManager2.getInstance().onLinkOk();
                }

            }
        });
    }

    public static void change(int state) {
        // The whole update runs under the class lock, so flag changes and setLinkState do not
        // interleave with notifyLinkOk's flag swap.
        synchronized (AmnetCallbackImpl.class) {
            if (!"mmtp".equals(LinkSelector.getLinkType())) {
                LogUtils.i("AmnetCallbackImpl", "change: [ state=" + state + " ] [ link is ssl, so return ]");
            } else {
                LogUtils.i("AmnetCallbackImpl", "change: [ state=" + state + " ]");
                LinkStateManager.LinkState linkState = null;
                // State 1 also starts the connect timeout timer, which notifyLinkOk stops; 4 is
                // the only code mapped to CONNECTED; any other code leaves linkState null, which
                // is still passed to setLinkState.
                switch (state) {
                    case 0:
                    case 2:
                    case 5:
                        connecting = true;
                        linkState = LinkStateManager.LinkState.CONNECTING;
                        break;
                    case 1:
                        linkState = LinkStateManager.LinkState.CONNECTING;
                        SyncTimerManager.getInstance().startConnectTimeOutTimer();
                        break;
                    case 3:
                        linkState = LinkStateManager.LinkState.CONNECTING;
                        break;
                    case 4:
                        linkState = LinkStateManager.LinkState.CONNECTED;
                        notifyLinkOk();
                        break;
                    default:
                        break;
                }
                LinkStateManager.setLinkState(linkState);
            }
        }
    }


    public static void checkLinkState(int state) {
        LogUtils.i("AmnetCallbackImpl", "checkLinkState state:" + state);
        change(state);
        // A stateerror monitor entry is recorded on every call, whatever the state.
        MonitorSyncLink.monitorForException("stateerror", "2");
    }

    public static void closeShortLinkMode() {
        LogUtils.d("AmnetCallbackImpl", "closeShortLinkMode");
        SyncFastDiagnose.addTraceIdAndType("event", "short");
        SyncFastDiagnose.addParam3ByThreadId("close");
        SyncShortLinkModeManager.getInstance().closeShortLinkMode();
    }

    public static void collect(Map map) {
        Map params;
        // With a null map the values go into a local map used only for the log, so callers see the
        // results only when they pass their own map.
        if (map == null) {
            params = new HashMap();
        } else {
            params = map;
        }
        // Adds syncIsNew and syncVer, lets the callback add old-version data, then merges
        // init-merge info when enabled and non-null; a Throwable is logged and entries added
        // before it stay in the map.
        try {
            if (SyncStore.getInstance().isNewDevice()) {
                params.put("syncIsNew", "1");
            } else {
                params.put("syncIsNew", "0");
            }
            params.put("syncVer", String.valueOf(6));
            LongLinkManager2.getInstance().collectOldVersion(params);
            if (SyncConfigStrategy.isInitMergeOpened()) {
                Map initMergeInfo = LongLinkManager2.getInstance().collectInitMergeInfo();
                if (initMergeInfo != null) {
                    params.putAll(initMergeInfo);
                }
            }
            LogUtils.i("AmnetCallbackImpl", "collect[ param=" + params + " ]");
        } catch (Throwable e) {
            LogUtils.e("AmnetCallbackImpl", "collect: [ TException=" + e + " ]");
        }
    }

    public static AmnetCallbackImpl getInstance() {
        if (instance == null) {
            synchronized (AmnetCallbackImpl.class) {
                if (instance == null) {
                    instance = new AmnetCallbackImpl();
                }
            }
        }
        return instance;
    }

    public static void notifyInitOk() {
        // Sets CONNECTED directly without a state code; notifyLinkOk still decides from the flags
        // whether onLinkOk fires.
        if ("mmtp".equals(LinkSelector.getLinkType())) {
            LogUtils.i("AmnetCallbackImpl", "notifyInitOk");
            LinkStateManager.setLinkState(LinkStateManager.LinkState.CONNECTED);
            notifyLinkOk();
            MonitorSyncLink.monitor("LL_INIT_MMTP", String.valueOf(System.currentTimeMillis()), "", "");
            return;
        }
        LogUtils.i("AmnetCallbackImpl", "notifyInitOk-- current link is ssl, so return.");
    }

    public static void onAcceptedDataEvent(final byte channel, final Map headers, final byte[] data, double readTiming) {
        // Null data is ignored before any monitoring; otherwise handling moves off the caller's
        // thread.
        if (data == null) {
            return;
        }
        MonitorSyncLink.monitors("MMTP_ACCEPTER_DATA", " channel=" + channel, " data len=" + data.length, "readTiming=" + readTiming, MonitorSyncLink.createNetAppStatMap());
        SyncThreadManager.getInstance().executeTask(SyncThreadManager.ThreadType.SYNC_RECEIVE, new Runnable() {
            @Override
            public final void run() {
                try {
                    // Any received packet is taken as proof the link is up, so the state is forced
                    // to CONNECTED before dispatch.
                    LinkConstants.IS_ACCEPT_DATA = true;
                    LinkStateManager.setLinkState(LinkStateManager.LinkState.CONNECTED);
                    SyncStore.getInstance().onDataAccepted();
                    SyncFastDiagnose.addTraceIdAndType(AmnetCallbackImpl.getTraceId(headers), "down", true);
                    // Channel 2 data is capped at 10485760 bytes, e.g. a 10485761-byte packet is
                    // dropped and monitored; channel 3 has no cap, and other channels stop after
                    // the bookkeeping above.
                    if (channel == 2) {
                        if (data.length <= 10485760) {
                            LongLinkManager2.getInstance().onReceiveData(data, null);
                        } else {
                            // 超过 10MB 的数据包不处理
                            LogUtils.e("AmnetCallbackImpl", "onAcceptedDataEvent: [ data exceed max size ][ channel=" + channel +
                                    " ][ data len=" + data.length + " ]");
                            SyncFastDiagnose.doMonitorByThreadId("exceedPacketSize", "length", Integer.toString(data.length));
                            return;
                        }
                    } else if (channel == 3) {// 直驱模式数据
                        LongLinkManager2.getInstance().onReceiveDirectData(data);
                    }
                } catch (Throwable e) {
                    // Failures are reported with code 3015 through reportException and recorded in
                    // SyncFastDiagnose with the packet's trace id.
                    LogUtils.e("AmnetCallbackImpl", "onAcceptedDataEvent: [ TException=" + e + " ]");
                    LongLinkManager2.getInstance().reportException(String.valueOf(e), "3015");
                    SyncFastDiagnose.doMonitor("down", AmnetCallbackImpl.getTraceId(headers), "tackleError", String.valueOf(e), e.toString());
                }
            }
        });
    }

    public static void openShortLinkMode() {
        LogUtils.d("AmnetCallbackImpl", "openShortLinkMode");
        SyncFastDiagnose.addTraceIdAndType("event", "short");
        SyncFastDiagnose.addParam3ByThreadId("open");
        SyncShortLinkModeManager.getInstance().openShortLinkMode();
    }

    /**
     * Only logs and records a monitor entry; the link state is not changed.
     */
    public static void panic(int err, String inf) {
        LogUtils.i("AmnetCallbackImpl", "panic: [ err=" + err + " ][ inf=" + inf + " ]");
        MonitorSyncLink.monitorExp("EXP_MMTP", String.valueOf(System.currentTimeMillis()), "err:" + err, "inf:" + inf);
    }

    public static void report(String name, double timing) {
        // Only these two timing names are recorded, tagged "tcp" or "ssl"; any other name is
        // ignored.
        if ("JVM TCP connect".equals(name)) {
            MonitorSyncLink.monitor("CONN_MMTP", String.valueOf(System.currentTimeMillis()), String.valueOf(timing), "tcp");
        } else if ("JVM SSL handshake".equals(name)) {
            MonitorSyncLink.monitor("CONN_MMTP", String.valueOf(System.currentTimeMillis()), String.valueOf(timing), "ssl");
        }
    }
}
