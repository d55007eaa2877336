/*
 * Relays messages between the push side and a sync peer. Incoming calls use the msgId argument to
 * choose the kind of message. For "message", the content becomes a type-8 packet for the packet
 * dispatcher and is then acknowledged. For "reportRead", a receipt task is queued on the
 * PushManager. Outgoing calls go through an IPC proxy of Push2SyncMsgReceiver when PushIpcHelper
 * reports a registration. Without one, they only start a service in the host package and carry no
 * message data.
 */
package com.alipay.pushsdk.sync;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.pushsdk.PushIpcHelper;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.amnet.AmnetAdapter;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packet.PacketFactory;
import com.alipay.pushsdk.push.packetListener.PacketListenerDispatcher;
import com.alipay.pushsdk.util.log.LogUtil;

public class Sync2PushMsgReceiverImpl implements Sync2PushMsgReceiver {

	/**
	 * log tag
	 */
	private static final String TAG = LogUtil.makeLogTag(Sync2PushMsgReceiverImpl.class);
	
	@Override
	public void onMsgReceived(String msgId, String type, String content) {
		try {
			// The context comes from the push manager held by AmnetAdapter. If that manager is
			// null, the exception is caught below and the message is dropped.
			Context context = AmnetAdapter.getInstance().pushManager.context;
			PushManager pushManager = PushManager.getInstance(context);
			// An empty msgId or type drops the call. A msgId other than the two handled kinds is
			// ignored without logging.
			if (!TextUtils.isEmpty(msgId) && !TextUtils.isEmpty(type)) {
				if ("message".equals(msgId)) {// message
					if(LogUtil.isCanLog()){
						LogUtil.d("sync2push receive sync 2 push");
					}
					
					// The packet is built for the current protocol version and marked type 8, so
					// the dispatcher routes it as a type-8 packet carrying the sync content.
					Packet packet = PacketFactory.create(PushManager.getProtocolVersion());
					packet.setType(8);
					packet.setContent(content);
					PacketListenerDispatcher.getInstance().handlePacket(packet);
		            
					// The acknowledgement is sent only after dispatch returns, with type passed as
					// the acknowledged id. If dispatch throws, no acknowledgement is sent.
					sendAckMsgToSync(context,type);
				} else if ("reportRead".equals(msgId)){ // reportRead, 消息回执
					if(LogUtil.canLog(4)){
						LogUtil.LogOut(4, PushManager.TAG, "submitSyncResponseTask()...");
					}
					// The type and content go to the task unchanged, and PushManager.submitTask
					// runs it.
					pushManager.submitTask(new PushManager.SyncResponseTask(pushManager,type,content));
				}
			}
			
		} catch (Exception e) {
			if(LogUtil.canLog(2)){
				LogUtil.LogOut(2, TAG, "onReceive() create packet got Exception=" + e.getMessage());
			}
			
		}		
	}

	/**
	 * 是否通过IPC进行通信
	 * @return
	 */
	public static boolean isUseIPC(){
		// Fixed to true, so sendMsgToSync falls back only when the IPC helper has no registration.
		return true;
	}
	
    /**
     * 回执消息
     * @param context
     * @param msgId
     */
    public static void sendAckMsgToSync(Context context,String msgId){
        try {            
            if (PushIpcHelper.hasRegistered()){
                Push2SyncMsgReceiver push2sync = (Push2SyncMsgReceiver) PushIpcHelper.getProxy(Push2SyncMsgReceiver.class);
                // The acknowledgement reuses the message method with "reportRead" as the kind and
                // the acknowledged id in the type slot, matching the selector in onMsgReceived.
                push2sync.onMsgReceived("reportRead",msgId,"");
            }else{
            	// Without an IPC registration the acknowledgement itself is not delivered; only
            	// the main-process service is started.
            	notifyMainProcess();
            }
        } catch (Throwable e) {
        	LogUtil.printErr(e);
        }
    }
    
    /**
     * 通知主进程
     */
    private static void notifyMainProcess(){
        try {   
        	// Does nothing when there is no push manager or no context.
        	if(AmnetAdapter.getInstance().pushManager == null){
        		return;
        	}
        	Context context = AmnetAdapter.getInstance().pushManager.context;
        	if(context == null){
        		return;
        	}
        	// The action is the package name plus a fixed suffix. Package, category and explicit
        	// class are all set, so the intent resolves only to the RecvMsgIntentService class
        	// inside this same package.
        	String intentFilterName = context.getPackageName() + "ttcmp";
			Intent intent = new Intent();
			intent.setAction(intentFilterName);
			intent.setPackage(context.getPackageName());
			intent.addCategory(context.getPackageName());
			intent.setClassName(context.getPackageName(), "com.alipay.mobile.rome.pushservice.integration.RecvMsgIntentService");   		
			context.startService(intent);
			LogUtil.d("trying to call main process");
        } catch (Exception e) {
        	LogUtil.printErr(e);
        }
    }

	/**
	 * 消息传送给sync进程
	 * @param context
	 * @param msg
	 */
	public static void sendMsgToSync(Context context,String type , String msg) {
		try {
			boolean useIPC = isUseIPC();
			LogUtil.d(" sendMsgToSync hasRegister:" + PushIpcHelper.hasRegistered());
			if (!useIPC || !PushIpcHelper.hasRegistered()){
				notifyMainProcess();
				return;
			}
			Push2SyncMsgReceiver push2sync = (Push2SyncMsgReceiver) PushIpcHelper.getProxy(Push2SyncMsgReceiver.class);
			// The kind "message" and the given type and content reach the peer's onMsgReceived.
			// Throwable is caught, so IPC failures are only logged.
			push2sync.onMsgReceived("message",type,msg);
		} catch (Throwable e) {
			LogUtil.printErr(e);
		}
	}
    
}
