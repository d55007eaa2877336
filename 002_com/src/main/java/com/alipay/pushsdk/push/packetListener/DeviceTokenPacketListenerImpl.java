/*
 * Stores the device token the server sends, but only when it is addressed to this device. A packet
 * passes when it has content, is not type 8, useAmnet is set, and a PacketTypeAndIDFilter built
 * with 4 and 18 accepts it with a JSON result. The handler then compares the packet's imei with
 * DeviceInfo's default IMEI. When they match, it saves a non-empty deviceToken under
 * lastDeviceToken in PushPreferences if that token differs from the stored one.
 */
package com.alipay.pushsdk.push.packetListener;

import android.text.TextUtils;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.pushsdk.push.PacketTypeAndIDFilter;
import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.util.PushPreferences;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONObject;

public class DeviceTokenPacketListenerImpl implements PacketListener {
	/**
	 * Static, so the manager from the latest constructed instance serves every instance.
	 */
	private static PushManager pushManager = null;

	public DeviceTokenPacketListenerImpl(PushManager pushManager) {
        DeviceTokenPacketListenerImpl.pushManager = pushManager;
	}

	@Override
	public final void handlePacket(Packet packet) {
		if(packet == null ){
			return ;
        }
		boolean usePushMsg = true;
        if(TextUtils.isEmpty(packet.content)){
         	usePushMsg = false;
        }
        if(8 == packet.getType()){
        	usePushMsg = false;
        }

		if(!PushConnectConfig.getInstance().useAmnet){
			usePushMsg = false;
		}
        if(usePushMsg == true){
            PacketTypeAndIDFilter filter = new PacketTypeAndIDFilter(4, 18);
            if(!filter.accepts(packet)){
                return ;
            }
            JSONObject json = filter.result;
            if (json == null) {
                LogUtil.e("json is null");
                return ;
            }
            // Activity times are refreshed before the IMEI check, so a packet for another IMEI
            // still counts as activity.
            PushCtrlConfiguration.setLastActiveTime( System.currentTimeMillis() );
            DeviceTokenPacketListenerImpl.pushManager.updateLastPacketTime(System.currentTimeMillis());
            PushPreferences pushPreferences = PushPreferences.getInstance(DeviceTokenPacketListenerImpl.pushManager.context);
            String lastToken = pushPreferences.getString("lastDeviceToken");
            String lDefImei = DeviceInfo.getInstance().getDefImei(); //拿到defImei
            String sToken = json.optString("deviceToken");
             //IMEI
            String cImei = json.optString("imei");
            // Both IMEIs must be non-empty and equal. For example, an empty default IMEI or a
            // packet imei of "" makes the token be ignored.
            boolean needUpdateServer = TextUtils.isEmpty(lDefImei) == false && TextUtils.isEmpty(cImei) == false && cImei.equals(lDefImei);
            if(needUpdateServer == false){
                LogUtil.d("cImei:" + cImei + "lDefImei:" + lDefImei + " imei not equql");
                return ;
            }
            // True when the stored token is non-empty and equals the received one. For example,
            // stored "abc" with received "abc" only logs and writes nothing.
            boolean isLastTokenChanged = TextUtils.isEmpty(lastToken) == false && lastToken.equals(sToken);
            if(isLastTokenChanged){
                LogUtil.d("PUSH_LAST_DEVICE_TOKEN not update;server Token" + sToken + " lastToken:" + lastToken);
            }else{
                // An empty received token never overwrites the stored one, so lastDeviceToken only
                // changes to another non-empty value.
                if (TextUtils.isEmpty(sToken) == false) {
                    pushPreferences.putString("lastDeviceToken", sToken);
                    LogUtil.d("PUSH_LAST_DEVICE_TOKEN updated:" + sToken);
                }
            }
            return ;
        }

	}
}
