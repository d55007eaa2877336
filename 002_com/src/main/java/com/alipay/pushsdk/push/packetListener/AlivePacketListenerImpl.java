/*
 * Records when an alive packet arrives. handlePacket ignores null packets and packets a
 * PacketTypeFilter rejects, and does nothing unless PushConnectConfig has useAmnet set. It then
 * stores the current time in milliseconds, as a decimal string, under aliveUpdateTime in the
 * AlivePacketListener shared preferences of the logging context's application.
 */
package com.alipay.pushsdk.push.packetListener;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.push.PacketTypeFilter;
import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * 记录存活包的更新时间
 */
public class AlivePacketListenerImpl implements PacketListener{
    private static PushManager pushManager = null;
    public AlivePacketListenerImpl(PushManager pushManager) {
        AlivePacketListenerImpl.pushManager = pushManager;
    }
    @Override
    public final void handlePacket(Packet packet) {
        if(packet == null)return;

        PacketTypeFilter filter = new PacketTypeFilter();
        if(!filter.accepts(packet)){
            LogUtil.i("!packetFilter accept");
            return ;
        }
        if(!PushConnectConfig.getInstance().useAmnet){
            LogUtil.i("is not use UseAmnet");
            return ;
        }

        LogUtil.i("save aliveUpdateTime");
        try{
            Context appContext = LoggerFactory.getLogContext().getApplicationContext();
            // MODE_MULTI_PROCESS is used so other processes that open this preferences file can
            // see the value. apply writes in the background. Any failure, such as a missing log
            // context, is only logged and is not thrown to the caller.
            appContext.getSharedPreferences("AlivePacketListener",Context.MODE_MULTI_PROCESS).edit().putString("aliveUpdateTime",System.currentTimeMillis() + "").apply();
        }catch (Throwable t){
            LogUtil.printErr(t);
        }
    }
}
