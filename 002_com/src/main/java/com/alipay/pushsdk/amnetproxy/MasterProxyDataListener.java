package com.alipay.pushsdk.amnetproxy;

import android.util.Base64;

import com.alipay.mobile.common.amnet.api.AcceptDataListener;
import com.alipay.mobile.common.amnet.api.model.AcceptedData;
import com.alipay.pushsdk.push.NotificationService;
import com.alipay.pushsdk.sync.Sync2PushMsgReceiverImpl;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.Map;

/**
 * The push process holds amnet for the main (master) process: data that comes in on the RPC and
 * sync channels belongs there and is handed on, Base64-coded, with its channel as the type.
 */
public class MasterProxyDataListener implements AcceptDataListener {
    private static MasterProxyDataListener instance;

    public static synchronized MasterProxyDataListener getInstance() {
        if (instance == null) {
            instance = new MasterProxyDataListener();
        }
        return instance;
    }

    @Override
    public void onAcceptedDataEvent(AcceptedData data) {
        if (data == null || data.data == null) {
            LogUtil.e("MasterProxyDataListener receive null data");
            return;
        }
        LogUtil.d("MasterProxyDataListener data on channel " + data.channel + ", length=" + data.data.length);
        Sync2PushMsgReceiverImpl.sendMsgToSync(NotificationService.getAppContext(), String.valueOf(data.channel),
                Base64.encodeToString(data.data, Base64.NO_WRAP));
    }

    @Override
    public void recycle(byte channel, Map header, byte[] data) {
        LogUtil.d("MasterProxyDataListener recycle channel " + channel);
    }

    @Override
    public void tell(byte channel, long id, int size, int state) {
        LogUtil.d("MasterProxyDataListener tell channel " + channel + ", id=" + id + ", state=" + state);
    }
}
