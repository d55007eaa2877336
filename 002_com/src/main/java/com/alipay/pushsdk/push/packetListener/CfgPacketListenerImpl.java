/*
 * Applies connection-control settings from packets that PacketIDFilter(14) accepts. The packet
 * content is JSON holding a ServerCfg string, itself JSON, and an STestCfg string. ServerCfg sets
 * PushCtrlConfiguration's retry limit, reconnect interval, heartbeat interval and heartbeat/push
 * switches, and may replace the stored server list. STestCfg is forwarded unchanged in a local
 * broadcast. A malformed ServerCfg is logged and skipped without stopping the STestCfg step, while
 * malformed outer content stops both.
 */
package com.alipay.pushsdk.push.packetListener;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.pushsdk.push.PacketIDFilter;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.PushServerInfo;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.util.PushPreferences;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CfgPacketListenerImpl implements PacketListener {
    private final PushManager pushManager;

    private static final String logTag = LogUtil.makeLogTag(CfgPacketListenerImpl.class);


    public CfgPacketListenerImpl(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public final void handlePacket(Packet packet) {
        // Null packets, empty content and type-8 packets each clear this flag. The ID filter runs
        // only for packets that passed those checks.
        boolean usePushMsg = true;
        if (packet == null) {
            usePushMsg = false;
        } else {

            if(TextUtils.isEmpty(packet.content)){
                usePushMsg = false;
            }
            if(usePushMsg == true && 8 == packet.getType()){
                usePushMsg = false;
            }
            if(usePushMsg == true){
                PacketIDFilter filter = new PacketIDFilter(14);
                if(!filter.accepts(packet)){
                    return ;
                }
            }
        }
        // A null packet also reaches this point with the flag false, so the method returns before
        // packet.content is read.
        if(usePushMsg == false){
            return ;
        }

        try {
            String data = packet.content;
            // A JSONException from this outer parse skips everything below, including the
            // speed-test broadcast.
            JSONObject jb = new JSONObject(data);
            // A missing ServerCfg yields an empty string. new JSONObject("") then throws, which
            // sends control to the inner catch and leaves STestCfg handling intact.
            String postProcess = jb.optString("ServerCfg");
            String cfgSpeedTest = jb.optString("STestCfg");

            LogUtil.LogOut(Log.DEBUG, logTag,
                "processPacket() ServerCfg=" + postProcess + ", SpeedTestCfg=" + cfgSpeedTest);
            try {
                JSONObject serverCfg = new JSONObject(postProcess);

                // optInt gives 0 for a missing or non-numeric key, so an absent keepLiveTime sets
                // a retry limit of 0 and an absent reconnectTime sets a reconnect interval of 0.
                int maxImCount = serverCfg.optInt("keepLiveTime");
                int maxAlarmTime = serverCfg.optInt("reconnectTime");

                PushCtrlConfiguration.setRetryLimit(maxImCount);
                PushCtrlConfiguration.setReconnectInterval(maxAlarmTime);

                String formatServerInfo = serverCfg.optString("serverList");
                // Only a non-empty serverList changes anything. The new list is saved, the stored
                // current-server info is cleared to "", and the stored count is reset to "0".
                if (null != formatServerInfo && formatServerInfo.length() > 0) {
                    // 保存新的服务器列表并重置当前连接信息
                    PushServerInfo serverInfo = new PushServerInfo(this.pushManager.context);
                    if (null != formatServerInfo && formatServerInfo.length() > 0) {
                        PushPreferences.getInstance(serverInfo.context).putString("CONNECT_SERVER_LIST", formatServerInfo);
                        PushPreferences preferences = PushPreferences.getInstance(serverInfo.context);
                        preferences.putString("CONNECT_SERVER_INFO", "");
                        preferences.putString("CONNECT_SERVER_CNT", "0");
                    }
                }

                String hitmode = serverCfg.optString("heartTimeout");
                if (null != hitmode && hitmode.length() > 0) {
                    // A non-numeric heartTimeout makes Integer.parseInt throw
                    // NumberFormatException. Neither catch in this method handles that exception,
                    // since both catch only JSONException.
                    int heartbeatInterval = Integer.parseInt(hitmode);
                    PushCtrlConfiguration.setHeartbeatInterval(heartbeatInterval);
                }

                String ctrlSelf = serverCfg.optString("ctrlSelf");
                // The heartbeat stays enabled unless ctrlSelf equals "false" ignoring case. A
                // missing key gives "" from optString and so enables it.
                if (null == ctrlSelf || !ctrlSelf.equalsIgnoreCase("false")) {
                    PushCtrlConfiguration.setHeartbeatEnabled(true);
                } else {
                    PushCtrlConfiguration.setHeartbeatEnabled(false);
                }


                String ctrlAlways = serverCfg.optString("ctrlAlways");
                // Same rule for push: only a case-insensitive "false" in ctrlAlways disables it,
                // and a missing key enables it.
                if (null == ctrlAlways || !ctrlAlways.equalsIgnoreCase("false")) {
                    PushCtrlConfiguration.setPushEnabled(true);
                } else {
                    PushCtrlConfiguration.setPushEnabled(false);
                }

                LogUtil.LogOut(Log.INFO, logTag,
                    "parseCfgLinkHold ctrlAlways=" + PushCtrlConfiguration.isPushEnabled() +
                        ", ctrlSelf=" + PushCtrlConfiguration.isHeartbeatEnabled());

                LogUtil.LogOut(Log.DEBUG, logTag,
                    "parseCfgLinkHold() reconnectTime=" + PushCtrlConfiguration.getReconnectInterval() + "s, keepLiveTime=" + PushCtrlConfiguration.getRetryLimit() + "s, serverList=" + formatServerInfo);

            } catch (JSONException postProcess1) {
                LogUtil.LogOut(Log.VERBOSE, logTag,
                    "parseCfgLinkHold() got JSONException=" + postProcess1.getMessage());
            }

            // LocalBroadcastManager delivers only within this app process, so only receivers
            // registered there for this action get the speed-test config.
            if (null != cfgSpeedTest && cfgSpeedTest.length() > 0) {
                Intent intent = new Intent("org.zenlevan.push.action.CFG_SPEEDTEST");
                intent.putExtra("STestCfg", cfgSpeedTest);
                LocalBroadcastManager.getInstance(this.pushManager.context).sendBroadcast(intent);
                if (LogUtil.canLog(Log.DEBUG))
                    LogUtil.LogOut(Log.DEBUG, logTag, "dispatchCfgSpeedTest() sendLoacalBroadcast for speedTest.");
            } else {
                if (LogUtil.canLog(Log.INFO))
                    LogUtil.LogOut(Log.INFO, logTag, "dispatchCfgSpeedTest() there isn't speedTest config.");
            }
        } catch (JSONException postProcess) {
            LogUtil.LogOut(Log.VERBOSE, logTag, "processPacket() got JSONException=" + postProcess.getMessage());
        }
    }
}
