/*
 * Applies server-sent wl and sl configuration. A packet is used only if it is non-null, has
 * content and is not type 8, PushConnectConfig has useAmnet set, and a PacketTypeAndIDFilter built
 * with 4 and 19 accepts it and yields a JSON result. An accepted packet refreshes
 * PushCtrlConfiguration's last-active time and the manager's last-packet time before the wl and sl
 * strings are stored through PushCfgPreference.
 */
package com.alipay.pushsdk.push.packetListener;

import android.text.TextUtils;

import com.alipay.pushsdk.push.PacketTypeAndIDFilter;
import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.util.PushCfgPreference;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONObject;

/**
 * 处理下发的wl/sl配置包
 */
public class CfgNewPacketListenerImpl implements PacketListener {
    /**
     * Static, so the manager passed to the most recently built instance is the one every instance
     * uses.
     */
    private static PushManager pushManager = null;
    public CfgNewPacketListenerImpl(PushManager pushManager) {
        CfgNewPacketListenerImpl.pushManager = pushManager;
    }

    @Override
    public final void handlePacket(Packet packet) {
        // Starts true, and each failed check clears it. All checks still run, so a type-8 packet
        // with content is rejected the same way as one with empty content.
        boolean usePushMsg = true;
        if(packet == null){
            usePushMsg = false;
        }else{
            String data = packet.content;
            if (TextUtils.isEmpty(data)) {
                usePushMsg = false;
            }

            if(8 == packet.getType()){
                usePushMsg = false;
            }
            if (!PushConnectConfig.getInstance().useAmnet) {
                usePushMsg = false;
            }
            if(usePushMsg == true){
                PacketTypeAndIDFilter filter = new PacketTypeAndIDFilter(4, 19);
                if(!filter.accepts(packet)){
                    return ;
                }
                JSONObject json = filter.result;
                if (json == null) {
                    LogUtil.e("CfgNewPacketListenerImpl json is null");
                    return ;
                }
                PushCtrlConfiguration.setLastActiveTime( System.currentTimeMillis() );
                CfgNewPacketListenerImpl.pushManager.updateLastPacketTime(System.currentTimeMillis());

                String stringFormat = "cfgProcess:";
                try{
                    String respPacketKeyInfo = stringFormat + json.toString();
                    LogUtil.i(respPacketKeyInfo);
                    // optString returns an empty string for a missing key, so a packet without wl
                    // or sl stores an empty value in its place.
                    String sWl = json.optString("wl");
                    String sSolution = json.optString("sl");
                    String sAwl = "awl:" + sWl;
                    String sSol = "solution:" + sSolution;
                    LogUtil.i(sAwl);
                    LogUtil.i(sSol);
                    // Storing needs the manager's context; when it is null the values are only
                    // logged.
                    if(pushManager != null && pushManager.context != null) {
                        PushCfgPreference.setWhiteList(pushManager.context, sWl);
                        PushCfgPreference.setSolution(pushManager.context, sSolution);
                    }


                }catch(Exception e){
                    LogUtil.printErr(e);
                }
            }
        }
    }
}
