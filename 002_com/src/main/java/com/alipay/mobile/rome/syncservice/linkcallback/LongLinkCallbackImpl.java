/*
 * Bridges link events from the sync SDK into the sync service. Downstream packets are handed to
 * the two message receivers, and link states are mapped onto sync states for SyncStateDispatcher.
 * Registration and binding events send the matching sync command and then start the uplink.
 * afterTunnelSwitch records the reconnect reason first, then queues a delayed task that restarts
 * the link and refreshes user info.
 */
package com.alipay.mobile.rome.syncservice.linkcallback;

import com.alipay.mobile.rome.longlinkservice.ISyncStateCallback;
import com.alipay.mobile.rome.syncsdk.ILongLinkCallBack;
import com.alipay.mobile.rome.syncsdk.LongLinkServiceManager;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.connection.LinkState;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;
import com.alipay.mobile.rome.syncservice.state.SyncStateDispatcher;
import com.alipay.mobile.rome.syncservice.event.LongLinkEventHandle;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest.DataSource;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.sync2.dispatch.SyncMsgReceiver2;
import com.alipay.mobile.rome.syncservice.sync2.dispatch.SyncMsgReceiverDirect;
import com.alipay.mobile.rome.syncservice.up.UplinkController;
import com.alipay.mobile.rome.syncservice.user.UserInfoProvider;

/**
 * 长连接回调接口的实现
 */
public class LongLinkCallbackImpl implements ILongLinkCallBack {

	
	@Override
	public String queryUserId() {
		return UserInfoProvider.getUserId();
	}

	/** 长链收到消息推送的回调方法
	 */
	@Override
	public void processPacketSync(byte[] data) {
		SyncMsgReceiver2 smr = SyncMsgReceiver2.getInstance();
		// A null packet is logged and dropped, so the receiver is never called with null; the
		// longlink source tag and the two trailing nulls set this path apart from the mmtp one in
		// the second callback class.
		if (null == data) {
			LogUtils.e("SyncMsgReceiver2", "recvLonglinkMsg -- no data.");
			return;
		}
		smr.receiveSyncMsg(data, DataSource.longlink, null, null);
	}
	
	@Override
	public void onReceiveDirectData(byte[] bytes) {
		SyncMsgReceiverDirect rmp = SyncMsgReceiverDirect.getInstance();
		rmp.processPacket(bytes);
	}

    @Override
    public void onLinkState(LinkState linkState) {
        // States without a case leave syncState null, and that null is still passed to setState
        // below.
        ISyncStateCallback.SyncState syncState = null;
        switch (linkState) {
            case NOT_AVAILABLE:
                syncState = ISyncStateCallback.SyncState.NOT_AVAILABLE;
                break;
            case CONNECTING:
                syncState = ISyncStateCallback.SyncState.CONNECTING;
                break;
            case CONNECT_FAILED:
                syncState = ISyncStateCallback.SyncState.CONNECT_FAILED;
                break;
            case CONNECTED:
                syncState = ISyncStateCallback.SyncState.CONNECTED;
                break;
            default:
                break;
        }
        SyncStateDispatcher.setState(syncState);
    }
    
    
    /**
     * 注册成功的回调
     */
    @Override
	public void onLongLinkRegistered() {
    	// Registration sends 1001 before starting the uplink; the user-bound callback below
    	// differs only in sending 3001 instead.
    	LogUtils.i("LongLinkCallbackImpl", "onLongLinkRegistered");
    	//发送1001
    	LinkSyncManager2.getInstance().sendSync1001();
		//启动上行
    	UplinkController.getInstance().startUplink();
		
	}
    
	/**
     * 用户绑定成功的回调
     */
    @Override
	public void onLongLinkUserBinded() {
    	LinkSyncManager2.getInstance().sendSync3001();
    	//启动上行
    	UplinkController.getInstance().startUplink();
	}

	@Override
	public void onLongLinkDeviceBinded() {
	    // Device binding only sends 1001 and, unlike the other two binding callbacks, does not
	    // start the uplink.
	    LinkSyncManager2.getInstance().sendSync1001();
	}
	
    @Override
    public void onTunnelSwitch() {
        LongLinkEventHandle.getInstance().tunnelSwitch();
    }
    
    /**
     * 长连切换开关的后置处理：延迟100毫秒后主动调用startLink重新建连，并刷新用户信息
     */
    public void afterTunnelSwitch(){
        // The reconnect action is recorded synchronously, before the task is queued, so it is
        // already set when startLink runs 100 ms later on the SyncExecuteTask executor; user info
        // is refreshed only after startLink returns.
        ReconnCtrl.setConnAction("switch");
        SyncExecuteTask.submitDelayed(new Runnable() {
            @Override
            public void run() {
                LongLinkServiceManager.getInstance(AppContextHelper.getApplicationContext()).startLink();
                LongLinkEventHandle.getInstance().refreshUserInfo();
            }
        },100);
    }
}
